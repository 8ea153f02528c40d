/*
 * Holds one page of topic-group members as plain getters and setters with no logic. Both the outer
 * class and ItemsBean implement Serializable, so a whole reply with its rows can be serialized as
 * one object, provided the List given to setItems is itself serializable.
 */
package com.elrivio.tederen.activity.huati.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of topic/search: the members of a topic group.
 */
public class FenzuguanliPersionOldModle implements Serializable {

    /**
     * Total is set on its own; nothing here keeps it equal to the size of Items.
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

    /**
     * A row carries both Id and UserId; the class keeps them apart and does not derive one from
     * the other.
     */
    public static class ItemsBean implements Serializable {

        private int Id;
        private int UserId;
        private String Name;
        private String AvatarUrl;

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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }
    }
}
