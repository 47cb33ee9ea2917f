/*
 * Carries one merchant's contact, category, address and logo details as plain strings, with
 * getters and setters and no logic. Every field starts as null and stays null until its setter
 * runs, so callers that read adPic or any other field need the value filled first.
 */
package com.elratro.module.manager.bean;

import java.io.Serializable;

/**
 * One community merchant. Serializable, so it can be passed as the "bean" extra to the detail
 * screen.
 */
public class CommunityMerchantsBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and a serialized copy written by an older build then fails to
     * deserialize.
     */
    private String id;
    private String mobile;
    private String adTitle;
    private String adTypeName;
    private String adPhone;
    private String adTime;
    private String adAddress;
    /**
     * Logo path; must not be null, the screens call contains/startsWith on it.
     */
    private String adPic;
    private String adAdmin;
    private String imPhone;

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

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }

    public String getAdPhone() {
        return adPhone;
    }

    public void setAdPhone(String adPhone) {
        this.adPhone = adPhone;
    }

    public String getAdTime() {
        return adTime;
    }

    public void setAdTime(String adTime) {
        this.adTime = adTime;
    }

    public String getAdAddress() {
        return adAddress;
    }

    public void setAdAddress(String adAddress) {
        this.adAddress = adAddress;
    }

    /**
     * Returns the stored value as it is; relative and full paths are not told apart here.
     */
    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    public String getAdAdmin() {
        return adAdmin;
    }

    public void setAdAdmin(String adAdmin) {
        this.adAdmin = adAdmin;
    }

    public String getImPhone() {
        return imPhone;
    }

    public void setImPhone(String imPhone) {
        this.imPhone = imPhone;
    }
}
