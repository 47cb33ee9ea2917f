/*
 * A read-only snapshot of the stored user, built by UserPrivacyModule.Load, where a field never
 * saved holds an empty string. Nothing updates it afterwards, so a fresh Load is needed after a
 * save or CLEAR.
 */
package com.elratro.common.data.mode.intercepter;

//保存在本机的用户信息
public class UserPrivacy {
    private String id;
    private String mobile;
    private String nickName;
    private String portrait;
    private String accountId;
    private String type;
    private String isBroadcast;
    private String imAdmin;
    private String adAdmin;

    public UserPrivacy(String id, String mobile, String nickName, String portrait, String accountId, String type,
                       String isBroadcast, String imAdmin, String adAdmin) {
        this.id = id;
        this.mobile = mobile;
        this.nickName = nickName;
        this.portrait = portrait;
        this.accountId = accountId;
        this.type = type;
        this.isBroadcast = isBroadcast;
        this.imAdmin = imAdmin;
        this.adAdmin = adAdmin;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getType() {
        return type;
    }

    public String getIsBroadcast() {
        return isBroadcast;
    }

    public String getImAdmin() {
        return imAdmin;
    }

    public String getAdAdmin() {
        return adAdmin;
    }
}
