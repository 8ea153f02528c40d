package com.elrivio.tederen.activity.note.parms;

/**
 * Body of note/add-comment, written by Gson: {NoteId, Content, Pid, UserId}.
 */
public class AddComments {

    private int NoteId;
    private String Content;
    /** 0 for a comment, else the id of the comment replied to. */
    private int Pid;
    private int UserId;

    public int getNoteId() {
        return NoteId;
    }

    public void setNoteId(int NoteId) {
        this.NoteId = NoteId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int Pid) {
        this.Pid = Pid;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
