/*
 * Carries an update for one record: its own id, a process id, a user id, two flags and a list of
 * field values. Each field value in the nested bean pairs an int id with a String value. Accessors
 * only read or overwrite fields; the ints default to 0, the flags to false and the list to null.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class UpdataModle {

    private int Id;
    private int ProcessId;
    private int UserId;
    private boolean IsDone;
    private boolean IsChecked;
    private List<FieldsBean> Fields;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getProcessId() {
        return ProcessId;
    }

    public void setProcessId(int ProcessId) {
        this.ProcessId = ProcessId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    /**
     * Boolean getters keep the "Is" from the field name, giving isIsDone() and isIsChecked().
     */
    public boolean isIsDone() {
        return IsDone;
    }

    public void setIsDone(boolean IsDone) {
        this.IsDone = IsDone;
    }

    public boolean isIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean IsChecked) {
        this.IsChecked = IsChecked;
    }

    public List<FieldsBean> getFields() {
        return Fields;
    }

    /**
     * Stores the given list reference itself, so the caller and this object share one list.
     */
    public void setFields(List<FieldsBean> Fields) {
        this.Fields = Fields;
    }

    public static class FieldsBean {

        private int Id;
        /**
         * The value is kept as a String whatever kind of field the id refers to; any conversion is
         * left to callers.
         */
        private String Value;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
