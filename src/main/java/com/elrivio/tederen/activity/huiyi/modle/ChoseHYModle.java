/*
 * Field names are written exactly as the reply's keys, so a mapper that matches keys to field
 * names, as Gson does by default, needs no renaming. Every class is Serializable, so the tree can
 * go into an Intent or Bundle. Any new field value that is not Serializable would make that fail
 * with NotSerializableException.
 */
package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET meeting/rooms/{id}: the bookings of one room, one entry per day.
 */
public class ChoseHYModle implements Serializable {

    /**
     * Stays null, not empty, when the reply has no OrderList key.
     */
    private List<OrderListBean> OrderList;

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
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
         * Wraps one string Value for each entry of NewTimeValues.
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
}
