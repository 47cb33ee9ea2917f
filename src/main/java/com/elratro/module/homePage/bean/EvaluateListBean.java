/*
 * Holds one product review as strings only, with no parsing and no defaults; every getter returns
 * exactly what was set.
 */
package com.elratro.module.homePage.bean;

import java.io.Serializable;

/**
 * One product review. Serializable: it travels alone or in a list as an extra.
 */
public class EvaluateListBean implements Serializable {
    private String pic;
    private String nickname;
    /**
     * Kept as a string, not a boolean; this class does not interpret its value.
     */
    private String isAnonymous;
    private String content;
    private String reply;
    /**
     * A single string; this class leaves its contents as given and does not split them.
     */
    private String evaPic;
    /**
     * time and createTime are separate strings; this class keeps both and links neither to the
     * other.
     */
    private String time;
    private String createTime;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getEvaPic() {
        return evaPic;
    }

    public void setEvaPic(String evaPic) {
        this.evaPic = evaPic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
