/*
 * Holds one service post of a community business: text fields, contact fields and a picture list.
 * The pictures use FindBean.PicListBean, which is Serializable too, so the whole bean, list
 * included, can go into an extra.
 */
package com.elratro.module.homePage.bean;

import com.elratro.module.find.bean.FindBean;

import java.io.Serializable;
import java.util.List;

/**
 * One service post of a community business (adlife/detail.do). Serializable: it travels as the "bean" extra.
 */
public class AdLifeDetailBean implements Serializable {
    private String id;
    private String uid;
    private String title;
    private String phone;
    private String accountId;
    private String content;
    private String time;
    /**
     * Uses the find product's picture type, so this list matches what FindRWImageAdapter and
     * FindDetailAdapter take.
     */
    private List<FindBean.PicListBean> picList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public List<FindBean.PicListBean> getPicList() {
        // Returns the stored list itself, not a copy made here.
        return picList;
    }

    public void setPicList(List<FindBean.PicListBean> picList) {
        this.picList = picList;
    }
}
