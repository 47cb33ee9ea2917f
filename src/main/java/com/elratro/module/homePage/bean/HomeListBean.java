/*
 * Holds the two lists for the home tab, each a list of a nested value class. Neither list has a
 * default, so a part that is not set stays null and must be checked before iterating.
 */
package com.elratro.module.homePage.bean;

import java.util.List;

/**
 * Home tab data: banner pictures and the service stations near the user.
 */
public class HomeListBean {
    private List<BannerListBean> bannerList;
    private List<ServerListBean> serverList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ServerListBean> getServerList() {
        return serverList;
    }

    public void setServerList(List<ServerListBean> serverList) {
        this.serverList = serverList;
    }

    /**
     * Each banner carries only a picture path.
     */
    public static class BannerListBean {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * One nearby service station; distance is kept as a string, so any number formatting happens
     * outside this class.
     */
    public static class ServerListBean {
        private String id;
        private String name;
        private String pic;
        private String address;
        private String distance;
        /**
         * The only int in this class; it reads as 0 until it is set.
         */
        private int ifFwOpen;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getIfFwOpen() {
            return ifFwOpen;
        }

        public void setIfFwOpen(int ifFwOpen) {
            this.ifFwOpen = ifFwOpen;
        }
    }
}
