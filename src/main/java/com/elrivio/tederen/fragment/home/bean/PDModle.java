/*
 * Plain data holder of ids, a group name, a CSS string and a default flag, each read and written
 * through one accessor pair with no validation or conversion.
 */
package com.elrivio.tederen.fragment.home.bean;

public class PDModle {

    private int Id;
    private int UserId;
    private int ArticleGroupId;
    private String ArticleGroupName;
    /**
     * StyleCss is kept as the raw string given; nothing here parses or checks it.
     */
    private String StyleCss;
    private boolean IsSystemDefault;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getArticleGroupId() {
        return ArticleGroupId;
    }

    public void setArticleGroupId(int ArticleGroupId) {
        this.ArticleGroupId = ArticleGroupId;
    }

    public String getArticleGroupName() {
        return ArticleGroupName;
    }

    public void setArticleGroupName(String ArticleGroupName) {
        this.ArticleGroupName = ArticleGroupName;
    }

    public String getStyleCss() {
        return StyleCss;
    }

    public void setStyleCss(String StyleCss) {
        this.StyleCss = StyleCss;
    }

    /**
     * Because the getter is named isIsSystemDefault, bean introspection exposes this as a property
     * called isSystemDefault.
     */
    public boolean isIsSystemDefault() {
        return IsSystemDefault;
    }

    public void setIsSystemDefault(boolean IsSystemDefault) {
        this.IsSystemDefault = IsSystemDefault;
    }
}
