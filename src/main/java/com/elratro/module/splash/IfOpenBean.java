/*
 * Serializable holder for a manager's shop record: string id, name, shop number and contact
 * mobile, plus an int open flag, exposed through plain getters and setters that do no validation
 * or conversion.
 */
package com.elratro.module.splash;

import java.io.Serializable;

public class IfOpenBean implements Serializable{

    private String managerId;
    private int ifOpen;
    private String managerName;
    private String shopNum;
    private String contactMobile;

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public int getIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(int ifOpen) {
        this.ifOpen = ifOpen;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
}
