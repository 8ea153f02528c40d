/*
 * Carries a note id and the paging pair Page and PerPage for a comment-list request; all three are
 * int, so any field never set is sent as 0.
 */
package com.elrivio.tederen.activity.note.parms;

/**
 * Body of note/comment-list, written by Gson: {NoteId, Page, PerPage}.
 */
public class CommentsParms {

    private int NoteId;
    private int Page;
    private int PerPage;

    public int getNoteId() {
        return NoteId;
    }

    public void setNoteId(int NoteId) {
        this.NoteId = NoteId;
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
}
