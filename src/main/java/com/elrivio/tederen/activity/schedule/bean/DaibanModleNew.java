/*
 * Holds reminder items in two lists: open items as WaitHandlesBean and finished items as
 * FinishWaitHandlesBean. WaitHandlesBean is the row type of HandleWaiteAdapter, and
 * FinishWaitHandlesBean is the row type of HandleWaiteOverAdapter. The two nested types have the
 * same fields but are separate classes, so neither list can be handed to the other adapter without
 * copying. Every member is a plain field behind a getter and setter, with no logic or checks;
 * either list stays null until it is set.
 */
package com.elrivio.tederen.activity.schedule.bean;

import java.util.List;

public class DaibanModleNew {

    /**
     * The open items; null until setWaitHandles is called.
     */
    private List<WaitHandlesBean> WaitHandles;

    /**
     * The finished items; null until setFinishWaitHandles is called.
     */
    private List<FinishWaitHandlesBean> FinishWaitHandles;

    public List<WaitHandlesBean> getWaitHandles() {
        return WaitHandles;
    }

    public void setWaitHandles(List<WaitHandlesBean> waitHandles) {
        WaitHandles = waitHandles;
    }

    public List<FinishWaitHandlesBean> getFinishWaitHandles() {
        return FinishWaitHandles;
    }

    public void setFinishWaitHandles(List<FinishWaitHandlesBean> finishWaitHandles) {
        FinishWaitHandles = finishWaitHandles;
    }

    /**
     * One open item. HandleWaiteAdapter reads its Content, AlarmTime, IsExecute, IsFinish and
     * Level to build a row.
     */
    public static class WaitHandlesBean {
        private String Content;
        private String Title;
        /**
         * Must be in year-month-day hours:minutes:seconds form, because HandleWaiteAdapter parses
         * it with that pattern and shows only the month and day. A value in any other form, or
         * left null, does not display.
         */
        private String AlarmTime;
        /**
         * When true, HandleWaiteAdapter shows naoz and labels tixing 取消提醒. When false, naoz is
         * gone and tixing reads 提醒.
         */
        private boolean IsExecute;
        private int Minute;
        /**
         * HandleWaiteAdapter maps 1, 2 and 3 to the lank, huangk and hongk icons. Any other value,
         * including the unset default 0, sets no icon.
         */
        private int Level;
        private int LabelId;
        private int UserId;
        /**
         * When false, HandleWaiteAdapter shows isred for the row; when true, isred is gone.
         */
        private boolean IsFinish;
        private int Id;
        private String LabelName;

        public String getContent() {
            return Content;
        }

        /**
         * Setter parameters share the field names, so each assignment goes through this to reach
         * the field.
         */
        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(String AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public boolean isIsExecute() {
            return IsExecute;
        }

        public void setIsExecute(boolean IsExecute) {
            this.IsExecute = IsExecute;
        }

        public int getMinute() {
            return Minute;
        }

        public void setMinute(int Minute) {
            this.Minute = Minute;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public int getLabelId() {
            return LabelId;
        }

        public void setLabelId(int LabelId) {
            this.LabelId = LabelId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public boolean isIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(boolean IsFinish) {
            this.IsFinish = IsFinish;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLabelName() {
            return LabelName;
        }

        public void setLabelName(String LabelName) {
            this.LabelName = LabelName;
        }
    }

    /**
     * One finished item with the same fields as WaitHandlesBean. HandleWaiteOverAdapter reads only
     * Content and AlarmTime of it.
     */
    public static class FinishWaitHandlesBean {
        private String Content;
        private String Title;
        /**
         * Must use the same year-month-day hours:minutes:seconds form, because
         * HandleWaiteOverAdapter parses it identically before showing the month and day.
         */
        private String AlarmTime;
        private boolean IsExecute;
        private int Minute;
        private int Level;
        private int LabelId;
        private int UserId;
        private boolean IsFinish;
        private int Id;
        private String LabelName;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(String AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public boolean isIsExecute() {
            return IsExecute;
        }

        public void setIsExecute(boolean IsExecute) {
            this.IsExecute = IsExecute;
        }

        public int getMinute() {
            return Minute;
        }

        public void setMinute(int Minute) {
            this.Minute = Minute;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public int getLabelId() {
            return LabelId;
        }

        public void setLabelId(int LabelId) {
            this.LabelId = LabelId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public boolean isIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(boolean IsFinish) {
            this.IsFinish = IsFinish;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLabelName() {
            return LabelName;
        }

        public void setLabelName(String LabelName) {
            this.LabelName = LabelName;
        }
    }
}
