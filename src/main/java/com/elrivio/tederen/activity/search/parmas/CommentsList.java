/*
 * Paging request for an article's comments, holding the article id, page, page size and a sort
 * string. The shorter constructor passes an empty string rather than null for sort, so getSort
 * returns "" unless a sort was supplied.
 */
package com.elrivio.tederen.activity.search.parmas;

public class CommentsList {

    private int ArticleId;
    private int Page;
    private int PerPage;
    private String Sort;

    public CommentsList(int articleId, int page, int perPage) {
        this(articleId, page, perPage, "");
    }

    /**
     * No range checks are made, so a zero or negative page or perPage is kept as given.
     */
    public CommentsList(int articleId, int page, int perPage, String sort) {
        ArticleId = articleId;
        Page = page;
        PerPage = perPage;
        Sort = sort;
    }

    public int getArticleId() {
        return ArticleId;
    }

    public void setArticleId(int ArticleId) {
        this.ArticleId = ArticleId;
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
