/*
 * Describes one purchased item waiting for an evaluation, with its product, store and payment
 * fields kept as strings and only getters and setters.
 */
package com.elratro.module.order.bean;

/**
 * One order item waiting for an evaluation, parsed by Gson.
 */
public class PendingEvaluationBean {

    private String id;
    private String productId;
    private String img;
    private String title;
    /**
     * Amount paid, as a decimal string; the list parses it with Double.parseDouble.
     */
    private String realPay;
    /**
     * Also a string, unlike the int quantity in OrderBean.OrderDetailListBean.
     */
    private String quantity;
    private String storePic;
    private String storeName;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Double.parseDouble("12.50") gives 12.5; null throws NullPointerException and "" throws
     * NumberFormatException, so the value must be present before the list parses it.
     */
    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStorePic() {
        return storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
