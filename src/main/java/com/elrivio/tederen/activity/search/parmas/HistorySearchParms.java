/*
 * Mutable bean of search filters: a keyword, an int message type, a receiver id held as a string,
 * begin and end times held as strings, the searching user's int id, page, page size and a sort
 * string. It declares no constructor, so the strings start null and the ints start 0 until set.
 * Nothing here checks that the begin time comes before the end time or that the paging values are
 * positive.
 */
package com.elrivio.tederen.activity.search.parmas;

public class HistorySearchParms {

    private String KeyWord;
    private int MsgType;
    /**
     * The receiver id is a String while UserId is an int, so a caller with a numeric id must
     * convert it.
     */
    private String ReceiveUserId;
    /**
     * The begin and end times are plain strings that are never parsed here, so their format is
     * whatever the caller supplies.
     */
    private String BeginTime;
    private String EndTime;
    private int UserId;
    private int Page;
    private int PerPage;
    private String Sort;

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getReceiveUserId() {
        return ReceiveUserId;
    }

    public void setReceiveUserId(String ReceiveUserId) {
        this.ReceiveUserId = ReceiveUserId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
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

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }
}
