/*
 * Bean for adding a comment, holding an article id, a user id, the text content and a Pid int. The
 * three-argument constructor delegates to the four-argument one with Pid 0, so a caller that
 * leaves Pid out gets 0.
 */
package com.elrivio.tederen.activity.search.parmas;

public class CommentAdd {

    private int ArticleId;
    private int UserId;
    private String Content;
    private int Pid;

    public CommentAdd(int articleId, int userId, String content) {
        this(articleId, userId, content, 0);
    }

    /**
     * Stores everything unchecked; the content may be null or empty.
     */
    public CommentAdd(int articleId, int userId, String content, int pid) {
        ArticleId = articleId;
        UserId = userId;
        Content = content;
        Pid = pid;
    }

    public int getArticleId() {
        return ArticleId;
    }

    public void setArticleId(int ArticleId) {
        this.ArticleId = ArticleId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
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
}
