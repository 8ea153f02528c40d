package com.elrivio.tederen.activity.huiyi.modle;

import com.google.gson.annotations.SerializedName;

/**
 * What a detail page sends to goInfo(json) when a linked item is tapped: its type ("2" topic, "4" note, ... "500" meeting),
 * id, owner user id, title and image urls. Keys are read in lower or upper camel case. smallurl is "" when absent.
 */
public class JsDataModle {

    @SerializedName(value = "type", alternate = {"Type"})
    private String type;
    @SerializedName(value = "id", alternate = {"Id"})
    private String id;
    @SerializedName(value = "userId", alternate = {"UserId"})
    private String userId;
    @SerializedName(value = "title", alternate = {"Title"})
    private String title;
    @SerializedName(value = "smallurl", alternate = {"Smallurl"})
    private String smallurl = "";
    @SerializedName(value = "bigurl", alternate = {"Bigurl"})
    private String bigurl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSmallurl() {
        return smallurl;
    }

    public void setSmallurl(String smallurl) {
        this.smallurl = smallurl;
    }

    public String getBigurl() {
        return bigurl;
    }

    public void setBigurl(String bigurl) {
        this.bigurl = bigurl;
    }
}
