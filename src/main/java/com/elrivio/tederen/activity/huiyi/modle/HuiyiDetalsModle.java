/*
 * Each field's spelling, including SoureTypeId and SoureId, is the JSON key it corresponds to
 * under name-matching mapping such as Gson's default. The top level holds scalar meeting data plus
 * six nested structures: the room, the booked days, attachments, two booking lists and
 * participants. Every class implements Serializable, so the whole tree can go into an Intent or
 * Bundle, and a new field of a non-Serializable type would make that fail with
 * NotSerializableException. Nothing here initializes fields, so absent keys leave ints at 0 and
 * objects and lists at null.
 */
package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET meeting/{id}: one meeting with room, times, attachments, bookings and participants.
 */
public class HuiyiDetalsModle implements Serializable {

    /**
     * An int, so a reply without Id yields 0 rather than failing.
     */
    private int Id;
    private String Name;
    private String Description;
    private String Address;
    private String ImageUrl;
    /** 0 = pending. */
    private int Status;
    private int UserId;
    private String UserName;
    /**
     * Null when the reply has no MeetingRoom object, so chained reads such as
     * getMeetingRoom().getName() throw in that case.
     */
    private MeetingRoomBean MeetingRoom;
    private List<MeetingTimesBean> MeetingTimes;
    /**
     * Null when the attachments key is absent; an empty array gives an empty list instead.
     */
    private List<FlowAttachmentsBean> FlowAttachments;
    /**
     * OrderAllList and OrderList share this file's OrderListBean; it has the same fields as
     * ChoseHYModle.OrderListBean but is a separate class, so a list of one cannot be assigned to
     * the other.
     */
    private List<OrderListBean> OrderAllList;
    private List<OrderListBean> OrderList;
    /**
     * Participants embedded in the detail reply; the participant list screen does not reuse them
     * but fetches its own from Api.GETHUIYIUSER.
     */
    private List<MeetingUserResultsBean> MeetingUserResults;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    /**
     * A reply without Status also reads as 0, the same value as pending.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public MeetingRoomBean getMeetingRoom() {
        return MeetingRoom;
    }

    public void setMeetingRoom(MeetingRoomBean MeetingRoom) {
        this.MeetingRoom = MeetingRoom;
    }

    public List<MeetingTimesBean> getMeetingTimes() {
        return MeetingTimes;
    }

    public void setMeetingTimes(List<MeetingTimesBean> MeetingTimes) {
        this.MeetingTimes = MeetingTimes;
    }

    public List<FlowAttachmentsBean> getFlowAttachments() {
        return FlowAttachments;
    }

    public void setFlowAttachments(List<FlowAttachmentsBean> FlowAttachments) {
        this.FlowAttachments = FlowAttachments;
    }

    public List<OrderListBean> getOrderAllList() {
        return OrderAllList;
    }

    public void setOrderAllList(List<OrderListBean> OrderAllList) {
        this.OrderAllList = OrderAllList;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
    }

    public List<MeetingUserResultsBean> getMeetingUserResults() {
        return MeetingUserResults;
    }

    public void setMeetingUserResults(List<MeetingUserResultsBean> MeetingUserResults) {
        this.MeetingUserResults = MeetingUserResults;
    }

    /**
     * Only the room's id and name are mapped; other keys in the room object are dropped when it is
     * read.
     */
    public static class MeetingRoomBean implements Serializable {

        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * One booked day of a meeting: date "yyyy-MM-dd", weekday text, first and last hour.
     */
    public static class MeetingTimesBean implements Serializable {

        /**
         * Date and weekday stay as server text; nothing here parses them.
         */
        private String DateValue;
        private String WeekValue;
        /**
         * Hours are plain ints kept as given, e.g. BeginHour 9 and EndHour 11, and a missing key
         * reads as 0.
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

    /**
     * An attachment of the meeting (file, note, ...): source type and id, title, size in bytes, url and thumbnail url.
     */
    public static class FlowAttachmentsBean implements Serializable {

        /**
         * The keys read are SoureTypeId and SoureId, spelled exactly as these fields, so renaming
         * a field changes which key is read.
         */
        private int SoureTypeId;
        private int SoureId;
        private String Title;
        /**
         * A long, so sizes above 2147483647 bytes, the int maximum of about 2 GiB, still fit.
         */
        private long Size;
        private String Url;
        private String MinUrl;

        public int getSoureTypeId() {
            return SoureTypeId;
        }

        public void setSoureTypeId(int SoureTypeId) {
            this.SoureTypeId = SoureTypeId;
        }

        public int getSoureId() {
            return SoureId;
        }

        public void setSoureId(int SoureId) {
            this.SoureId = SoureId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public long getSize() {
            return Size;
        }

        public void setSize(long Size) {
            this.Size = Size;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getMinUrl() {
            return MinUrl;
        }

        public void setMinUrl(String MinUrl) {
            this.MinUrl = MinUrl;
        }
    }

    /**
     * Bookings of one day of a meeting room.
     */
    public static class OrderListBean implements Serializable {

        /** Day as yyyyMMdd. */
        private String TimeKey;
        /** Booked hours (8..18). */
        private List<Integer> TimeValues;
        /** Same length as TimeValues. */
        private List<NewTimeValuesBean> NewTimeValues;

        public String getTimeKey() {
            return TimeKey;
        }

        public void setTimeKey(String TimeKey) {
            this.TimeKey = TimeKey;
        }

        public List<Integer> getTimeValues() {
            return TimeValues;
        }

        public void setTimeValues(List<Integer> TimeValues) {
            this.TimeValues = TimeValues;
        }

        public List<NewTimeValuesBean> getNewTimeValues() {
            return NewTimeValues;
        }

        public void setNewTimeValues(List<NewTimeValuesBean> NewTimeValues) {
            this.NewTimeValues = NewTimeValues;
        }

        /**
         * Same shape as the wrapper in ChoseHYModle: one string Value per entry.
         */
        public static class NewTimeValuesBean implements Serializable {

            private String Value;

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }

    /**
     * One participant's numeric id, display name and avatar url, any of which reads as 0 or null
     * when its key is absent.
     */
    public static class MeetingUserResultsBean implements Serializable {

        private int Id;
        private String Name;
        private String AvatarUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }
    }
}
