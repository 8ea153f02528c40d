package com.elrivio.tederen.fragment.home.params;

/**
 * Request of one page of a channel's articles. Gson writes only {Page, PerPage, GroupId}; the
 * token (sent as the Authorization header) and the refresh flag (replace or append) stay on the
 * client.
 */
public class ArticleBody {

    private int Page;
    private int PerPage;
    private transient String token;
    private int GroupId;
    private transient boolean isRefresh;

    public ArticleBody(int page, int perPage, String token, int groupId, boolean isRefresh) {
        Page = page;
        PerPage = perPage;
        this.token = token;
        GroupId = groupId;
        this.isRefresh = isRefresh;
    }

    public int getPage() {
        return Page;
    }

    public int getPerPage() {
        return PerPage;
    }

    public String getToken() {
        return token;
    }

    public int getGroupId() {
        return GroupId;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
