/*
 * Holds a Total and a list of items, each carrying identifiers, two date strings, a sort number,
 * titles, an article id and an image URL, all moved only through getters and setters. Unlike
 * ArticleList, it implements neither Serializable nor MultiItemEntity, so Java serialization of it
 * throws NotSerializableException and it reports no view type.
 */
package com.elrivio.tederen.fragment.home.bean;

import java.util.List;

public class BannerBean {

    /**
     * Total is stored apart from Items and is not checked against Items.size().
     */
    private int Total;
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {

        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * Sort is only stored; nothing here orders Items by it, so any ordering depends on the
         * order of the list that was set.
         */
        private int Sort;
        private String Title;
        /**
         * ArticleId is a plain int, and Title and ArticleTitle are separate fields; nothing here
         * links them to one another or to an ArticleList item.
         */
        private int ArticleId;
        private String ImageUrl;
        private String ArticleTitle;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public String getArticleTitle() {
            return ArticleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            ArticleTitle = articleTitle;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String LastModifiedDate) {
            this.LastModifiedDate = LastModifiedDate;
        }
    }
}
