package com.elrivio.tederen.activity.note.parms;

/**
 * Body of note/laud, written by Gson: {NoteId, NoteAnalyzeType, NoteCommentId}.
 */
public class NoteLaud {

    private int NoteId;
    /** 1 like the note, 2 like a comment. */
    private int NoteAnalyzeType;
    private int NoteCommentId;

    public int getNoteId() {
        return NoteId;
    }

    public void setNoteId(int NoteId) {
        this.NoteId = NoteId;
    }

    public int getNoteAnalyzeType() {
        return NoteAnalyzeType;
    }

    public void setNoteAnalyzeType(int NoteAnalyzeType) {
        this.NoteAnalyzeType = NoteAnalyzeType;
    }

    public int getNoteCommentId() {
        return NoteCommentId;
    }

    public void setNoteCommentId(int NoteCommentId) {
        this.NoteCommentId = NoteCommentId;
    }
}
