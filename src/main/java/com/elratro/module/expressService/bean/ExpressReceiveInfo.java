/*
 * Plain holder for an express-service pickup point, filled through its setters and read back
 * through its getters. It does no checks and no conversion: strings stay as given, and the two
 * ints keep Java's default of 0 until they are set.
 */
package com.elratro.module.expressService.bean;

/**
 * Default pickup point of the express service. id and status are ints (0 when missing);
 * every other field is a string.
 */
public class ExpressReceiveInfo {

    private String address;
    /**
     * Kept as the string it was given; this class does not parse it.
     */
    private String createDate;
    /**
     * 0 means there is no pickup point yet; otherwise it is shown as the pickup code.
     */
    private int id;
    private String mid;
    private String mobile;
    private String sendUser;
    private int status;
    private String uid;
    /**
     * A string, separate from the int id; this class keeps no link between the two.
     */
    private String addressId;
    private String wangwang;
    private String ifPush;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getId() {
        return id;
    }

    /**
     * No range check; setting 0 puts the object back into the no-pickup-point state described on
     * id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stored as given; nothing in this class reads or checks it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getWangwang() {
        return wangwang;
    }

    public void setWangwang(String wangwang) {
        this.wangwang = wangwang;
    }

    public String getIfPush() {
        return ifPush;
    }

    public void setIfPush(String ifPush) {
        this.ifPush = ifPush;
    }
}
