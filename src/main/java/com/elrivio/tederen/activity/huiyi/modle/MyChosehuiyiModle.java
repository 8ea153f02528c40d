package com.elrivio.tederen.activity.huiyi.modle;

import java.util.List;

/**
 * Client-side row of the room booking grid: a day title and its hour slots.
 */
public class MyChosehuiyiModle {

    private String title;
    private List<dayDataModle> daylist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<dayDataModle> getDaylist() {
        return daylist;
    }

    public void setDaylist(List<dayDataModle> daylist) {
        this.daylist = daylist;
    }

    /**
     * One hour slot of the day: start and end time ("08:00"), a label, whether it can be picked and whether it is picked.
     */
    public static class dayDataModle {

        private String stime;
        private String etime;
        private String name;
        private boolean canChose;
        private boolean ischeck;

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCanChose() {
            return canChose;
        }

        public void setCanChose(boolean canChose) {
            this.canChose = canChose;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
