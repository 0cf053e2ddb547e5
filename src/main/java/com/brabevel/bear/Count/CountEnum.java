/*
 * Lists the quiz operations, each pairing a display label with a drawable id.
 */
package com.brabevel.bear.Count;

import com.brabevel.bear.R;

public enum CountEnum {

    Add("加法",R.drawable.menu_add),
    Sub("减法",R.drawable.menu_sub),
    Mul("乘法",R.drawable.menu_mul),
    Div("除法",R.drawable.menu_div),
    Pro("混合",R.drawable.menu_pro);
   private String name;
   private int img;

    CountEnum(String name, int img) {
        this.name = name;
        this.img = img;
    }


    /**
     * Maps a constant name to its value and falls back to Add for unknown names; a null name still
     * throws NullPointerException, since only IllegalArgumentException is caught.
     */
    public static CountEnum getType(String type){
        try{
            return CountEnum.valueOf(type);
        }catch (IllegalArgumentException e){
            return CountEnum.Add;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so this changes the label for every user of the
     * constant.
     */
    public void setName(String name) {
        this.name = name;
    }


    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
