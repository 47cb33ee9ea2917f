/*
 * Carries one product's full detail as plain get/set pairs: int flags and counts, three lists, two
 * double prices and many string fields for product, store and contact data. It implements
 * Serializable, so the whole object, lists included, can be written out. Writing succeeds only if
 * every list element is serializable as well, which holds for the two picture types used here. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing a
 * field changes it. Nothing is computed: each getter returns what its setter stored, and lists are
 * shared, not copied.
 */
package com.elratro.module.homePage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product's detail (product/detail.do). Serializable: it travels as the "bean" extra.
 */
public class SendFlashDetailBean implements Serializable {
    /**
     * ifBuy, buyNum, peachNum, ifOpen and ifJoin are ints with no range checks; unset they read 0.
     */
    private int ifBuy;
    private int buyNum;
    private int peachNum;
    private int ifOpen;
    private int ifJoin;
    /**
     * The three lists stay null until set, so a reader should check before iterating.
     */
    private List<SendFlashDetailPicTextBean> picList;
    private List<SendFlashDetailTopPicBean> picMainList;
    /**
     * Writing this bean also writes each EvaluateListBean element, so that type must be
     * serializable for the write to succeed.
     */
    private List<EvaluateListBean> evaluateList;
    private String id;
    private String type;
    private String mid;
    private String title;
    /**
     * price and pref_price are doubles here, while ProductsBean and ShopCartListBean.ProductBean
     * keep price as a String, so one product's price reaches the app in two types.
     */
    private double price;
    private double pref_price;
    private String pic;
    private String spec;
    /**
     * num, sale_num, sale_percent and surplus_num are Strings; comparing them as text misorders
     * numbers, for example "10" sorts before "9".
     */
    private String num;
    private String sale_num;
    private String content;
    private String add_time;
    private String areaState;
    private String status;
    private String jxBeans;
    private String sale_percent;
    private String surplus_num;
    private String ship_address;
    private String storeName;
    private String storePic;
    private String meetAmount;
    private String wangwang;
    private String serverTel;
    private String group_num;
    /**
     * sermanagerId and cate are also String fields on the cart beans, so values can be passed
     * between them without conversion.
     */
    private String sermanagerId;
    private String cate;

    public int getIfBuy() {
        return ifBuy;
    }

    public void setIfBuy(int ifBuy) {
        this.ifBuy = ifBuy;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getPeachNum() {
        return peachNum;
    }

    public void setPeachNum(int peachNum) {
        this.peachNum = peachNum;
    }

    public int getIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(int ifOpen) {
        this.ifOpen = ifOpen;
    }

    public int getIfJoin() {
        return ifJoin;
    }

    public void setIfJoin(int ifJoin) {
        this.ifJoin = ifJoin;
    }

    public List<SendFlashDetailPicTextBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SendFlashDetailPicTextBean> picList) {
        this.picList = picList;
    }

    public List<SendFlashDetailTopPicBean> getPicMainList() {
        return picMainList;
    }

    public void setPicMainList(List<SendFlashDetailTopPicBean> picMainList) {
        this.picMainList = picMainList;
    }

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPref_price() {
        return pref_price;
    }

    public void setPref_price(double pref_price) {
        this.pref_price = pref_price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAreaState() {
        return areaState;
    }

    public void setAreaState(String areaState) {
        this.areaState = areaState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJxBeans() {
        return jxBeans;
    }

    public void setJxBeans(String jxBeans) {
        this.jxBeans = jxBeans;
    }

    public String getSale_percent() {
        return sale_percent;
    }

    public void setSale_percent(String sale_percent) {
        this.sale_percent = sale_percent;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getShip_address() {
        return ship_address;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getMeetAmount() {
        return meetAmount;
    }

    public void setMeetAmount(String meetAmount) {
        this.meetAmount = meetAmount;
    }

    public String getWangwang() {
        return wangwang;
    }

    public void setWangwang(String wangwang) {
        this.wangwang = wangwang;
    }

    public String getServerTel() {
        return serverTel;
    }

    public void setServerTel(String serverTel) {
        this.serverTel = serverTel;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getSermanagerId() {
        return sermanagerId;
    }

    public void setSermanagerId(String sermanagerId) {
        this.sermanagerId = sermanagerId;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }
}
