/*
 * Holds search, paging, sorting and folder values as a plain mutable bean with a getter and setter
 * per field. No setter checks or converts what it is given.
 */
package com.elrivio.tederen.activity.store.params;

public class CollectionParams {

    /**
     * Kept as a String, unlike the int UserId below; it stays null until setVisitUserId is called.
     */
    private String VisitUserId;

    public String getVisitUserId() {
        return VisitUserId;
    }

    public void setVisitUserId(String visitUserId) {
        VisitUserId = visitUserId;
    }


    /**
     * SearchKey :
     * UserId : 0
     * FolderId : 0
     * Page : 0
     * PerPage : 0
     * Sort :
     */


    private String SearchKey;
    /**
     * Unset int fields read as 0 and unset String fields as null, so a bean whose setters were
     * never called reports Page 0 and PerPage 0.
     */
    private int UserId;
    private int FolderId;
    private int Page;
    private int PerPage;
    private String Sort;

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String SearchKey) {
        this.SearchKey = SearchKey;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getFolderId() {
        return FolderId;
    }

    public void setFolderId(int FolderId) {
        this.FolderId = FolderId;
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
