/*
 * Holds one product as seven strings, id, title, spec, price, sale_num, img and num, each stored
 * and returned exactly as set.
 */
package com.elratro.module.homePage.bean;

/**
 * One product of a goods list (product/list.do).
 */
public class ProductsBean {
    private String id;
    private String title;
    private String spec;
    /**
     * price, sale_num and num are all Strings, so any arithmetic needs parsing first, and a null
     * or non-numeric value must be handled by the caller.
     */
    private String price;
    private String sale_num;
    private String img;
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
