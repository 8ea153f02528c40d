/*
 * Describes a form: an id, name, icon URL, description and two permission flags, plus the list of
 * its fields. Each field, held in the nested bean, has an id, label, type string, placeholder,
 * unit, required flag, int sort key and an optional list of string options. Every accessor reads
 * or overwrites its field directly; nothing checks, sorts or validates.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class WorkDetailsModle {

    private int Id;
    private String Name;
    private String IconUrl;
    private String Description;
    /**
     * Both flags default to false until set, so a fresh instance allows neither.
     */
    private boolean AllowApproverCheck;
    private boolean AllowCarbonCopy;
    /**
     * Null until set; the setter stores the caller's list as is, with no copy.
     */
    private List<FormFieldsBean> FormFields;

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

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public List<FormFieldsBean> getFormFields() {
        return FormFields;
    }

    public void setFormFields(List<FormFieldsBean> FormFields) {
        this.FormFields = FormFields;
    }

    public boolean isAllowApproverCheck() {
        return AllowApproverCheck;
    }

    public void setAllowApproverCheck(boolean AllowApproverCheck) {
        this.AllowApproverCheck = AllowApproverCheck;
    }

    public boolean isAllowCarbonCopy() {
        return AllowCarbonCopy;
    }

    public void setAllowCarbonCopy(boolean AllowCarbonCopy) {
        this.AllowCarbonCopy = AllowCarbonCopy;
    }

    /**
     * Static nested class, one per form field; it can be built without an outer instance.
     */
    public static class FormFieldsBean {

        private int Id;
        private String Label;
        /**
         * Type is free text; this class puts no limit on which strings are accepted.
         */
        private String Type;
        private String Placeholder;
        private String Unit;
        /**
         * Defaults to false, so a field counts as optional unless set otherwise.
         */
        private boolean Required;
        /**
         * Sort is only stored here; the list order is not changed to follow it.
         */
        private int Sort;
        /**
         * Options stays null unless set, so readers must allow for a null list as well as an empty
         * one.
         */
        private List<String> Options;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getPlaceholder() {
            return Placeholder;
        }

        public void setPlaceholder(String Placeholder) {
            this.Placeholder = Placeholder;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public boolean isRequired() {
            return Required;
        }

        public void setRequired(boolean Required) {
            this.Required = Required;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public List<String> getOptions() {
            return Options;
        }

        public void setOptions(List<String> Options) {
            this.Options = Options;
        }
    }
}
