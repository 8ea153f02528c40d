/*
 * Wraps a single boolean value, false until set.
 */
package com.elrivio.tederen.activity.work.model;

public class StateFBModle {

    private boolean Value;

    public boolean isValue() {
        return Value;
    }

    public void setValue(boolean Value) {
        this.Value = Value;
    }
}
