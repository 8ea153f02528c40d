package com.elrivio.tederen.activity.article;

/**
 * One entry of a QQTipView menu: the title that the menu shows and hands back to
 * QQTipView.OnItemClickListener.onItemClick.
 */
public class QQTipItem {

    private String title;

    public QQTipItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
