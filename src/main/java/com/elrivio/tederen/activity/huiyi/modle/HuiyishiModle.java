/*
 * Holds the meeting room catalogue as two flat lists, rooms and locations, each element a small
 * Serializable bean. Nothing links the two lists by reference: a room carries its own Address text
 * and no location id, and the code here does no grouping of rooms by location.
 */
package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET meeting/rooms: the meeting rooms and the places they are in.
 */
public class HuiyishiModle implements Serializable {

    /**
     * Either list stays null until something sets it, so guard before iterating.
     */
    private List<RoomsBean> Rooms;
    private List<LocationsBean> Locations;

    public List<RoomsBean> getRooms() {
        return Rooms;
    }

    public void setRooms(List<RoomsBean> Rooms) {
        this.Rooms = Rooms;
    }

    public List<LocationsBean> getLocations() {
        return Locations;
    }

    public void setLocations(List<LocationsBean> Locations) {
        this.Locations = Locations;
    }

    public static class RoomsBean implements Serializable {

        private int Id;
        private String Name;
        private String Address;
        /**
         * Capacity defaults to 0 when unset, which can't be told apart from a room given a
         * capacity of 0.
         */
        private int Capacity;
        private String ImageUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getCapacity() {
            return Capacity;
        }

        public void setCapacity(int Capacity) {
            this.Capacity = Capacity;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }

    /**
     * Its Id is not referenced by any RoomsBean field; only the Address text relates the two.
     */
    public static class LocationsBean implements Serializable {

        private int Id;
        private String Address;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
