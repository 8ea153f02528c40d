/*
 * Holds four ints: thesaurusType, topCount, page and perPage. Unlike the sibling beans its fields
 * use lower camel case, so any serialization by field name produces lower-case keys.
 */
package com.elrivio.tederen.activity.search.parmas;

public class HotWord {

    private int thesaurusType;
    private int topCount;
    private int page;
    private int perPage;

    /**
     * Defaults page to 1, not 0. For example, new HotWord(2, 10, 20) gives thesaurusType 2,
     * topCount 10, page 1 and perPage 20.
     */
    public HotWord(int thesaurusType, int topCount, int perPage) {
        this(thesaurusType, topCount, 1, perPage);
    }

    public HotWord(int thesaurusType, int topCount, int page, int perPage) {
        this.thesaurusType = thesaurusType;
        this.topCount = topCount;
        this.page = page;
        this.perPage = perPage;
    }

    public int getThesaurusType() {
        return thesaurusType;
    }

    public void setThesaurusType(int ThesaurusType) {
        this.thesaurusType = ThesaurusType;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int TopCount) {
        this.topCount = TopCount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int Page) {
        this.page = Page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int PerPage) {
        this.perPage = PerPage;
    }
}
