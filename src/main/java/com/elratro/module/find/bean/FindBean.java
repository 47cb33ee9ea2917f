/*
 * Data model of one find/supply product: flat product fields plus nested lists of pictures and
 * category names, one supplier record and named groups of supplier pictures. The classes only hold
 * values; every getter returns the field as stored, with no defaults, so lists and the supplier
 * stay null when they are not set. Most numbers are kept as strings. minNum is the top level's one
 * int and reads as 0 when it is not set.
 */
package com.elratro.module.find.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One product of the find / supply section, parsed by Gson. Serializable, like every nested
 * class, because the bean, its picture list and its supplier picture groups are put into Intent
 * extras.
 */
public class FindBean implements Serializable {

    private String id;
    private String content;
    /**
     * Price and singlePrice are decimal strings; callers parse them with Double.parseDouble.
     */
    private String price;
    private String singlePrice;
    /**
     * Stock counts are integer strings; callers parse them with Integer.parseInt.
     */
    private String num;
    private String saleNum;
    private String kcNum;
    /**
     * Smallest quantity that may be bought.
     */
    private int minNum;
    private String phone;
    private String areaState;
    private String createTime;
    /**
     * PicListBean is also used outside this class: both find image adapters take lists of it, and
     * AdLifeDetailBean holds one.
     */
    private List<PicListBean> picList;
    /**
     * Each entry carries only a category name.
     */
    private List<CateListBean> cateList;
    /**
     * Null until set; getSupplier returns it as stored.
     */
    private SupplierBean supplier;
    private List<SupPicListBean> supPicList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getKcNum() {
        return kcNum;
    }

    public void setKcNum(String kcNum) {
        this.kcNum = kcNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaState() {
        return areaState;
    }

    public void setAreaState(String areaState) {
        this.areaState = areaState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<PicListBean> getPicList() {
        // Returns the stored list itself, so a caller's changes to it are seen through this bean.
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CateListBean> cateList) {
        this.cateList = cateList;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public List<SupPicListBean> getSupPicList() {
        return supPicList;
    }

    public void setSupPicList(List<SupPicListBean> supPicList) {
        this.supPicList = supPicList;
    }

    /**
     * pic is either a full http URL or a path without one; the find adapters put IMG_SERVE in
     * front only in the second case.
     */
    public static class PicListBean implements Serializable {

        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Holds one category name per entry, with no id.
     */
    public static class CateListBean implements Serializable {

        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /**
     * Supplier shown with a product; every field is a string, so reading serverStatus and money as
     * numbers happens outside this class.
     */
    public static class SupplierBean implements Serializable {

        private String uname;
        private String pic;
        /**
         * "0" person, "1" company; parsed with Integer.parseInt.
         */
        private String serverStatus;
        private String source;
        private String reason;
        private String message;
        /**
         * Decimal string, or "" when not given.
         */
        private String money;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getServerStatus() {
            return serverStatus;
        }

        public void setServerStatus(String serverStatus) {
            this.serverStatus = serverStatus;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * One named group of supplier pictures; the group's paths share one string in pics.
     */
    public static class SupPicListBean implements Serializable {

        private String name;
        /**
         * Comma-separated picture paths.
         */
        private String pics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPics() {
            // Returned unsplit; the reader splits it on commas.
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }
    }
}
