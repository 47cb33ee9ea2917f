/*
 * Groups cart items under one service station: the id and name from the server, a list of
 * CartListBean entries, and two flags that the cart screen toggles locally. Gson matches fields by
 * name, so isAll and isEdit stay false unless the JSON has keys with those exact names; the
 * screen's setters change them afterward. The outer class is not Serializable while its nested
 * entries are, so single cart lines can be put into an Intent or Bundle but a whole station block
 * cannot.
 */
package com.elratro.module.shopCart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One service station's block of the whole cart (cart/allList.do). isAll and isEdit are screen state.
 */
public class ShopCartAllListBean {
    private String id;
    private String name;
    /**
     * Null when the key is absent from the response, so check it before iterating.
     */
    private List<CartListBean> cartList;
    private boolean isAll;
    private boolean isEdit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Gson writes fields directly and does not call setters, so the setIsAll naming has no effect
     * on parsing.
     */
    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * One cart line; it is static, so it holds no reference to its station block and serializes on
     * its own.
     */
    public static class CartListBean implements Serializable {
        private String id;
        private String productId;
        /**
         * Quantity as text; parse it before any arithmetic.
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
         * Product summary embedded in each cart line; it is Serializable because it is a field of
         * the Serializable CartListBean.
         */
        public static class ProductBean implements Serializable {
            private String pic;
            private String title;
            /**
             * Price as text, unlike the double prices in OrderBean.
             */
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
}
