package com.elrivio.tederen.activity.huiyi.modle;

/**
 * Client-side choice of one booked span: start and end time and the day it is on.
 */
public class MyChoseDaysModle {

    private String startTime;
    private String endTime;
    private String month;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
