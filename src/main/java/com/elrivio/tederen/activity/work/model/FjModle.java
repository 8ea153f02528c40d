/*
 * Describes one file with two path strings, a name, a type, an int id, a long size and a further
 * path string. Every accessor stores or returns its value unchanged, with no checks.
 */
package com.elrivio.tederen.activity.work.model;

public class FjModle {

    /**
     * The path fields are independent strings; nothing here derives one from another.
     */
    private String RelativePath;
    private String AbsolutePath;
    private String FileName;
    private String FileType;
    private int FileId;
    /**
     * Size is a long, unlike the int fields, so it can hold values above 2147483647, for example
     * 3000000000.
     */
    private long Size;
    private String MinAbsolutePath;

    public String getRelativePath() {
        return RelativePath;
    }

    public void setRelativePath(String RelativePath) {
        this.RelativePath = RelativePath;
    }

    public String getAbsolutePath() {
        return AbsolutePath;
    }

    public void setAbsolutePath(String AbsolutePath) {
        this.AbsolutePath = AbsolutePath;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public int getFileId() {
        return FileId;
    }

    public void setFileId(int FileId) {
        this.FileId = FileId;
    }

    public long getSize() {
        return Size;
    }

    public void setSize(long Size) {
        this.Size = Size;
    }

    public String getMinAbsolutePath() {
        return MinAbsolutePath;
    }

    public void setMinAbsolutePath(String MinAbsolutePath) {
        this.MinAbsolutePath = MinAbsolutePath;
    }
}
