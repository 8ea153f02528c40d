/*
 * Holds an int article id, a comment id string and an analyze-type string. The no-argument
 * constructor leaves the id at 0 and both strings null, while the other constructor sets all
 * three. If the object is serialized by field name, as Gson does by default, the keys keep this
 * capitalized spelling.
 */
package com.elrivio.tederen.activity.search.parmas;

public class ArticleClick {

    private int ArticleId;
    private String CommentId;
    private String ArticleAnalyzeType;

    public ArticleClick() {
    }

    /**
     * Stores the values without checks, so a null comment id or analyze type is kept as given.
     */
    public ArticleClick(int articleId, String commentId, String articleAnalyzeType) {
        ArticleId = articleId;
        CommentId = commentId;
        ArticleAnalyzeType = articleAnalyzeType;
    }

    public int getArticleId() {
        return ArticleId;
    }

    public void setArticleId(int ArticleId) {
        this.ArticleId = ArticleId;
    }

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String CommentId) {
        this.CommentId = CommentId;
    }

    public String getArticleAnalyzeType() {
        return ArticleAnalyzeType;
    }

    public void setArticleAnalyzeType(String ArticleAnalyzeType) {
        this.ArticleAnalyzeType = ArticleAnalyzeType;
    }
}
