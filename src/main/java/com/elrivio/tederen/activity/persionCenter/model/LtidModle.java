/*
 * Pairs an int Id with an IsTop flag. The accessors are named isTop and setTop, not after the
 * field.
 */
package com.elrivio.tederen.activity.persionCenter.model;

public class LtidModle {

    private int Id;
    private boolean IsTop;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean Top) {
        IsTop = Top;
    }
}
