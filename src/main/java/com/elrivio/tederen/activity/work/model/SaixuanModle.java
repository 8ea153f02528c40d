/*
 * Holds one selectable option: a text label, an int value and a checked flag that starts false.
 */
package com.elrivio.tederen.activity.work.model;

public class SaixuanModle {

    private String Label;
    private int Value;
    private boolean isCheck = false;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int Value) {
        this.Value = Value;
    }

    /**
     * The getter for isCheck is isCheck() and its setter is setCheck(), following boolean bean
     * naming.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
