/*
 * Holds one cart line: its id, productId, num and cate strings, plus a nested ProductBean with the
 * product's picture, title, price and sermanagerId. Both the outer class and ProductBean implement
 * Serializable. This is required, because writing the outer bean also writes its product field,
 * and a non-serializable nested type would throw NotSerializableException.
 */
package com.elratro.module.homePage.bean;

import java.io.Serializable;

/**
 * One cart line of a station's cart (cart/list.do). Serializable: a list of them travels as the "bean" extra.
 */
public class ShopCartListBean implements Serializable {
    private String id;
    private String productId;
    /**
     * The quantity is a String, so a line total needs both num and the product's price parsed
     * before multiplying.
     */
    private String num;
    private String cate;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Static, so it can be created without a ShopCartListBean instance.
     */
    public static class ProductBean implements Serializable {
        private String pic;
        private String title;
        private String price;
        private String sermanagerId;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSermanagerId() {
            return sermanagerId;
        }

        public void setSermanagerId(String sermanagerId) {
            this.sermanagerId = sermanagerId;
        }
    }
}
