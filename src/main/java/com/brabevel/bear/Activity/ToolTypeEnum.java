/*
 * Menu entries, each carrying a display title, a detail text, a drawable id, a flag and a target
 * class. All eight constants pass an empty detail, true for the flag and null for the class.
 * Because enum constants are single shared instances, the setters change that entry for every
 * reader for the rest of the process.
 */
package com.brabevel.bear.Activity;

import com.brabevel.bear.R;

public enum ToolTypeEnum {

    /*** 加法类型 */
    Add("加法运算", "", R.drawable.menu_add, true, null),

    /*** 减法类型 */
    Sub("减法运算", "", R.drawable.menu_sub, true, null),

    /*** 乘法类型 */
    Mul("乘法运算", "", R.drawable.menu_mul, true, null),

    /*** 除法类型 */
    Div("除法运算", "", R.drawable.menu_div, true, null),

    /*** 混合类型 */
    Pro("混合运算", "", R.drawable.menu_pro, true, null),

    /*** 打印题目 */
    Print("打印题目", "", R.drawable.menu_print, true, null),

    /*** 错题集合 */
    Error("错题集合", "", R.drawable.menu_error, true, null),

    /*** 我的成绩 */
    Gold("我的成绩", "", R.drawable.menu_gold, true, null);

    private String name;                   //名字
    private String detail;                 //信息
    private int img;                    //图片
    private boolean neeChosePng;        //是否需要切换
    /**
     * Null for every constant, so code that reads getCls must handle null.
     */
    private Class<?> cls;

    ToolTypeEnum(String name, String detail, int img, boolean neeChosePng, Class<?> cls) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.neeChosePng = neeChosePng;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters assign fields on the shared constant rather than on a copy, so a new value is
     * visible through every reference to it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isNeeChosePng() {
        return neeChosePng;
    }

    public void setNeeChosePng(boolean neeChosePng) {
        this.neeChosePng = neeChosePng;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }


}
