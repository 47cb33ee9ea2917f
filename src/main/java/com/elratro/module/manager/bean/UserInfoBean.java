/*
 * Holds the logged-in user's profile and session values, all as strings, with getters and setters
 * only. Flags such as ifFarmer and sex are strings too, so comparing them as "1".equals(value)
 * stays false rather than throwing when Gson found no value and left the field null.
 */
package com.elratro.module.manager.bean;

/**
 * The logged-in user's profile, parsed by Gson.
 */
public class UserInfoBean {

    private String id;
    private String mobile;
    /**
     * Stored exactly as received; nothing in this class hashes or masks it.
     */
    private String passwd;
    private String nickname;
    /**
     * Avatar path; relative paths get the image server prefix, "http" ones are used as they are.
     */
    private String pic;
    private String token;
    private String sex;
    private String adTypeId;
    private String adAdmin;
    /**
     * "1" when the user may open the farmer union.
     */
    private String ifFarmer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the raw value; the prefixing described on the field happens where the path is
     * loaded, not here.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAdTypeId() {
        return adTypeId;
    }

    public void setAdTypeId(String adTypeId) {
        this.adTypeId = adTypeId;
    }

    public String getAdAdmin() {
        return adAdmin;
    }

    public void setAdAdmin(String adAdmin) {
        this.adAdmin = adAdmin;
    }

    public String getIfFarmer() {
        return ifFarmer;
    }

    public void setIfFarmer(String ifFarmer) {
        this.ifFarmer = ifFarmer;
    }
}
