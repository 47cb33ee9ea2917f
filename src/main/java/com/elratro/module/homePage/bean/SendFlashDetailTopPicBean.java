package com.elratro.module.homePage.bean;

import java.io.Serializable;

/**
 * One top (carousel) picture of a product's detail.
 */
public class SendFlashDetailTopPicBean implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
