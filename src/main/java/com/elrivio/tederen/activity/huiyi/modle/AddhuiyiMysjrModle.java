package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;

/**
 * A chosen recipient as the editor page and the folder-sharing screen use it: name, id and type, written by Gson as
 * {"SourceName", "SourceId", "SourceType"}.
 */
public class AddhuiyiMysjrModle implements Serializable {

    private String SourceName;
    private String SourceId;
    private String SourceType;

    public AddhuiyiMysjrModle(String sourceName, String sourceId, String sourceType) {
        SourceName = sourceName;
        SourceId = sourceId;
        SourceType = sourceType;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String SourceId) {
        this.SourceId = SourceId;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String SourceType) {
        this.SourceType = SourceType;
    }
}
