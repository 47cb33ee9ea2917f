/*
 * Holds the seven WeChat Pay parameters as plain strings with getters and setters, without checks
 * or conversion; each field stays null until its setter runs.
 */
package com.elratro.wxapi;

/**
 * WeChat Pay parameters, filled from the server's JSON and read by WXPayUtils.
 */
public class WXPayInfoBean {

    private String appid;
    private String noncestr;
    private String partnerid;
    /**
     * Stored as a string like the other fields, so a numeric timestamp is not parsed here.
     */
    private String timestamp;
    /**
     * Holds the JSON "package" value ("package" cannot be a Java name).
     */
    private String packageValue;
    private String prepayid;
    /**
     * The signature is stored as given; nothing in this class computes it or checks it against the
     * other fields.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
