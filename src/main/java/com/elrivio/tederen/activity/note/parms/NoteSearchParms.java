/*
 * Carries the folder, the visited user, the paging pair and the current user for a note search;
 * each int field left unset reads 0.
 */
package com.elrivio.tederen.activity.note.parms;

/**
 * Body of note/search, written by Gson: {FolderId, VisitUserId, Page, PerPage, UserId}.
 */
public class NoteSearchParms {

    private int FolderId;
    /**
     * VisitUserId is the only String field, so it is null until set while every other field
     * defaults to 0; the two user ids also differ in type here.
     */
    private String VisitUserId;
    private int Page;
    private int PerPage;
    private int UserId;

    public int getFolderId() {
        return FolderId;
    }

    public void setFolderId(int FolderId) {
        this.FolderId = FolderId;
    }

    public String getVisitUserId() {
        return VisitUserId;
    }

    public void setVisitUserId(String VisitUserId) {
        this.VisitUserId = VisitUserId;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public int getPerPage() {
        return PerPage;
    }

    public void setPerPage(int PerPage) {
        this.PerPage = PerPage;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
