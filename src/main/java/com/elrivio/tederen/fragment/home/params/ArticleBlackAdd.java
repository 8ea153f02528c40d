package com.elrivio.tederen.fragment.home.params;

/**
 * Body of blacklist-article/add, written by Gson: {ArticleId, BlacklistType}. BlacklistType 1 or
 * 2 is the reason the user gave for hiding the article.
 */
public class ArticleBlackAdd {

    private int ArticleId;
    private int BlacklistType;

    public int getArticleId() {
        return ArticleId;
    }

    public void setArticleId(int ArticleId) {
        this.ArticleId = ArticleId;
    }

    public int getBlacklistType() {
        return BlacklistType;
    }

    public void setBlacklistType(int BlacklistType) {
        this.BlacklistType = BlacklistType;
    }
}
