/*
 * Holds one meeting summary as it appears in a list: its id, title, place, user name and id, and
 * the days it was booked for, each day a nested MeetingTimesBean. It is a plain Serializable
 * carrier with no logic, so an instance can be put in a Bundle, and the nested list and its beans
 * must stay Serializable for that to keep working.
 */
package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One element of the meeting/summary/list array (a meeting summary).
 */
public class HuiyijiyaoModle implements Serializable {

    private int Id;
    private String Title;
    private String Address;
    private String UserName;
    private int UserId;
    /** May be null. */
    private List<MeetingTimesBean> MeetingTimes;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's list.
     */
    public List<MeetingTimesBean> getMeetingTimes() {
        return MeetingTimes;
    }

    public void setMeetingTimes(List<MeetingTimesBean> MeetingTimes) {
        this.MeetingTimes = MeetingTimes;
    }

    /**
     * One booked day of a meeting: date "yyyy-MM-dd", weekday text, first and last hour.
     */
    public static class MeetingTimesBean implements Serializable {

        /**
         * DateValue is kept as text; with the fixed zero-padded yyyy-MM-dd width, string order
         * equals date order, so sorting the strings sorts the days.
         */
        private String DateValue;
        private String WeekValue;
        /**
         * Hours are plain ints with no range check; BeginHour 9 and EndHour 11 are stored exactly
         * as those two numbers.
         */
        private int BeginHour;
        private int EndHour;

        public String getDateValue() {
            return DateValue;
        }

        public void setDateValue(String DateValue) {
            this.DateValue = DateValue;
        }

        public String getWeekValue() {
            return WeekValue;
        }

        public void setWeekValue(String WeekValue) {
            this.WeekValue = WeekValue;
        }

        public int getBeginHour() {
            return BeginHour;
        }

        public void setBeginHour(int BeginHour) {
            this.BeginHour = BeginHour;
        }

        public int getEndHour() {
            return EndHour;
        }

        public void setEndHour(int EndHour) {
            this.EndHour = EndHour;
        }
    }
}
