/*
 * Pairs one picture string with its description string; it is Serializable so it can be written
 * out as an element of SendFlashDetailBean's picList.
 */
package com.elratro.module.homePage.bean;

import java.io.Serializable;

/**
 * One picture with its text in a product's detail.
 */
public class SendFlashDetailPicTextBean implements Serializable {
    private String pic;
    private String description;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
