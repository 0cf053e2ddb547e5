/*
 * Holds one answered question as read back from the history table: its row id, the CountEnum name,
 * up to three operands with two sign strings, and the right answer. The chosen answer and whether
 * it was right are stored in the table but not carried here.
 */
package com.brabevel.bear.Bean;

/**
 * One recorded answer. isShow, whether the list shows its answer, lives in memory only.
 */
public class HistoryBean {
    /**
     * The table's AUTOINCREMENT id, which delByID takes to remove this record.
     */
    private int historyID;
    private String type;
    private int num1;
    private int num2;
    /**
     * Zero for non-Pro records, since addHistory stores num3 as 0 and both signs as null.
     */
    private int num3;
    private String sign1;
    private String sign2;
    private int rightAnswer;
    private boolean isShow;

    public HistoryBean(int historyID, String type, int num1, int num2, int num3, String sign1, String sign2, int rightAnswer) {
        this.historyID = historyID;
        this.type = type;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.sign1 = sign1;
        this.sign2 = sign2;
        this.rightAnswer = rightAnswer;
    }

    public int getHistoryID() {
        return historyID;
    }

    /**
     * The name of its CountEnum constant, e.g. "Add".
     */
    public String getType() {
        return type;
    }

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    public int getNum3() {
        return num3;
    }

    public String getSign1() {
        return sign1;
    }

    public String getSign2() {
        return sign2;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
