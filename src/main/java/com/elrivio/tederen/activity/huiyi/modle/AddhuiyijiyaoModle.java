/*
 * Reads the editor's result whether its keys are PascalCase or camelCase and writes PascalCase
 * keys back out. Title and Html are plain strings, and Json keeps the editor document as a raw
 * JsonElement. The two recipient lists hold MiddlesBean entries of type, id and name.
 */
package com.elrivio.tederen.activity.huiyi.modle;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What the editor page returns from getEditorText(): title, html, the editor's own JSON document and the chosen
 * recipients and copy recipients. The recipient lists are empty, not null, when the page sends none.
 */
public class AddhuiyijiyaoModle {

    /**
     * Reading accepts "Title" or "title", while writing always uses "Title"; every field in this
     * file follows the same pattern.
     */
    @SerializedName(value = "Title", alternate = {"title"})
    private String Title;
    @SerializedName(value = "Html", alternate = {"html"})
    private String Html;
    /**
     * Kept as a JsonElement so an object, array or primitive document passes through without a
     * fixed Java shape.
     */
    @SerializedName(value = "Json", alternate = {"json"})
    private JsonElement Json;
    /**
     * Gson builds this class through its implicit no-argument constructor, so these initializers
     * leave both recipient lists empty when their keys are absent.
     */
    @SerializedName(value = "AddresseeUserMiddles", alternate = {"addresseeUserMiddles"})
    private List<MiddlesBean> AddresseeUserMiddles = new ArrayList<>();
    @SerializedName(value = "CcUserMiddles", alternate = {"ccUserMiddles"})
    private List<MiddlesBean> CcUserMiddles = new ArrayList<>();

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getHtml() {
        return Html;
    }

    public void setHtml(String Html) {
        this.Html = Html;
    }

    public JsonElement getJson() {
        return Json;
    }

    public void setJson(JsonElement Json) {
        this.Json = Json;
    }

    public List<MiddlesBean> getAddresseeUserMiddles() {
        return AddresseeUserMiddles;
    }

    public void setAddresseeUserMiddles(List<MiddlesBean> AddresseeUserMiddles) {
        this.AddresseeUserMiddles = AddresseeUserMiddles;
    }

    public List<MiddlesBean> getCcUserMiddles() {
        return CcUserMiddles;
    }

    public void setCcUserMiddles(List<MiddlesBean> CcUserMiddles) {
        this.CcUserMiddles = CcUserMiddles;
    }

    /**
     * One recipient: type (user, department, group), id and name.
     */
    public static class MiddlesBean {

        /**
         * All three values are Strings; Gson also reads a JSON number into a String field, e.g.
         * SourceId 15 arrives as "15".
         */
        @SerializedName(value = "SourceType", alternate = {"sourceType"})
        private String SourceType;
        @SerializedName(value = "SourceId", alternate = {"sourceId"})
        private String SourceId;
        @SerializedName(value = "SourceName", alternate = {"sourceName"})
        private String SourceName;

        public String getSourceType() {
            return SourceType;
        }

        public void setSourceType(String SourceType) {
            this.SourceType = SourceType;
        }

        public String getSourceId() {
            return SourceId;
        }

        public void setSourceId(String SourceId) {
            this.SourceId = SourceId;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }
    }
}
