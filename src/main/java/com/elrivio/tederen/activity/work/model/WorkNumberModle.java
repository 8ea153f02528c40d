/*
 * Holds six counters: total and unread for carbon copies, checked and checking for items the user
 * handles, and checked and checking for items the user submitted. All start at 0.
 */
package com.elrivio.tederen.activity.work.model;

//红点数量的对象
public class WorkNumberModle {
    private int CcAllCount;
    private int CcUnreadCount;
    private int MyCheckedCount;
    private int MyCheckingCount;
    private int SubmittedCheckedCount;
    private int SubmittedCheckingCount;

    public int getMyCheckingCount() {
        return MyCheckingCount;
    }

    /**
     * Setters assign the capitalised field directly, since the lower-case parameter name never
     * shadows it.
     */
    public void setMyCheckingCount(int myCheckingCount) {
        MyCheckingCount = myCheckingCount;
    }

    public int getMyCheckedCount() {
        return MyCheckedCount;
    }

    public void setMyCheckedCount(int myCheckedCount) {
        MyCheckedCount = myCheckedCount;
    }

    public int getSubmittedCheckingCount() {
        return SubmittedCheckingCount;
    }

    public void setSubmittedCheckingCount(int submittedCheckingCount) {
        SubmittedCheckingCount = submittedCheckingCount;
    }

    public int getSubmittedCheckedCount() {
        return SubmittedCheckedCount;
    }

    public void setSubmittedCheckedCount(int submittedCheckedCount) {
        SubmittedCheckedCount = submittedCheckedCount;
    }

    public int getCcUnreadCount() {
        return CcUnreadCount;
    }

    public void setCcUnreadCount(int ccUnreadCount) {
        CcUnreadCount = ccUnreadCount;
    }

    public int getCcAllCount() {
        return CcAllCount;
    }

    public void setCcAllCount(int ccAllCount) {
        CcAllCount = ccAllCount;
    }
}
