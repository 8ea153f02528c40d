/*
 * Holds one folder entry: an id, a folder name, a stored file count and two selection flags that
 * start false. The accessors only store and return values, and FileCount is never recomputed.
 */
package com.elrivio.tederen.activity.notice.modle;

public class NoticeFzModle {

    private int Id;
    private String FolderName;
    private int FileCount;
    private boolean isShowChose = false;
    /**
     * Both flags are explicitly false, so a newly built entry reports false from isShowChose and
     * isChose.
     */
    private boolean isChose = false;

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

    public boolean isShowChose() {
        return isShowChose;
    }

    public void setShowChose(boolean showChose) {
        isShowChose = showChose;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
