/*
 * Plain value holder for one business in a community list, with all but one field kept as strings.
 * Unlike AdLifeDetailBean it does not implement Serializable.
 */
package com.elratro.module.homePage.bean;

/**
 * One business settled in a community (adlife/list.do).
 */
public class CommunitySettledBusinessesBean {
    private String uid;
    private String pic;
    private String title;
    private String content;
    private String time;
    private String phone;
    /**
     * The only int field; it reads as 0 until it is set.
     */
    private int adTop;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAdTop() {
        return adTop;
    }

    public void setAdTop(int adTop) {
        this.adTop = adTop;
    }
}
