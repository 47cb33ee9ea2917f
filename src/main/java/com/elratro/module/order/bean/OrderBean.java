/*
 * Models one order with its totals, delivery and contact fields, timestamps, group-buy counters
 * and two nested lists: product lines and group members. It has no logic; Gson fills the fields by
 * name, so each Java field name, including underscored ones such as order_sumPrice and add_time,
 * must match its JSON key exactly, and renaming one silently leaves it at its default. Every
 * nested type is static and Serializable so the whole graph can be written into a Bundle.
 */
package com.elratro.module.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order, parsed by Gson. Serializable, like its nested classes, because an order is put into
 * a Bundle for the detail screen.
 */
public class OrderBean implements Serializable {

    private String orderId;
    /**
     * 1 to 8: the order status codes the screens switch on.
     */
    private int status;
    /**
     * "1" for a group-buy order.
     */
    private String type;
    /**
     * Numeric: formatted with DecimalFormat and passed on as a double extra.
     */
    private double order_sumPrice;
    /**
     * Numeric like order_sumPrice; Gson leaves it at 0.0 when the key is absent, while the String
     * fields stay null.
     */
    private double freight;
    private String storePic;
    private String storeName;
    private String userName;
    private String mobile;
    private String address;
    private String supportmethod;
    private String serverTel;
    private String logisticsId;
    private String express_company_id;
    /**
     * Timestamps are kept as the server's text; nothing here parses them.
     */
    private String add_time;
    private String createTime;
    private String sendTime;
    private String finishTime;
    private String joinNo;
    /**
     * Prices and counts in this group-buy block are strings, unlike the double totals above, so
     * callers must parse them before any arithmetic.
     */
    private String yuanPrice;
    private String groupNum;
    private String syJoinNum;
    /**
     * Remaining seconds as a long string; parsed with Long.parseLong.
     */
    private String groupSyMin;
    /**
     * Remaining time as a long string; parsed with Long.parseLong.
     */
    private String finishSyMin;
    /**
     * Gson builds this from a JSON array and leaves it null when the key is missing, so check it
     * before iterating.
     */
    private List<OrderDetailListBean> orderDetailList;
    /**
     * Group-buy members; each entry's ifHost marks the host.
     */
    private List<JoinUserListBean> joinUserList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The int defaults to 0, which is outside the 1 to 8 range, when the key is missing.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getOrder_sumPrice() {
        return order_sumPrice;
    }

    public void setOrder_sumPrice(double order_sumPrice) {
        this.order_sumPrice = order_sumPrice;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSupportmethod() {
        return supportmethod;
    }

    public void setSupportmethod(String supportmethod) {
        this.supportmethod = supportmethod;
    }

    public String getServerTel() {
        return serverTel;
    }

    public void setServerTel(String serverTel) {
        this.serverTel = serverTel;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getExpress_company_id() {
        return express_company_id;
    }

    public void setExpress_company_id(String express_company_id) {
        this.express_company_id = express_company_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getJoinNo() {
        return joinNo;
    }

    public void setJoinNo(String joinNo) {
        this.joinNo = joinNo;
    }

    public String getYuanPrice() {
        return yuanPrice;
    }

    public void setYuanPrice(String yuanPrice) {
        this.yuanPrice = yuanPrice;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getSyJoinNum() {
        return syJoinNum;
    }

    public void setSyJoinNum(String syJoinNum) {
        this.syJoinNum = syJoinNum;
    }

    /**
     * Long.parseLong turns "3600" into 3600 but throws NumberFormatException on null or "", so
     * check the value before parsing.
     */
    public String getGroupSyMin() {
        return groupSyMin;
    }

    public void setGroupSyMin(String groupSyMin) {
        this.groupSyMin = groupSyMin;
    }

    public String getFinishSyMin() {
        return finishSyMin;
    }

    public void setFinishSyMin(String finishSyMin) {
        this.finishSyMin = finishSyMin;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public List<JoinUserListBean> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<JoinUserListBean> joinUserList) {
        this.joinUserList = joinUserList;
    }

    /**
     * One product line. It is static, so it needs no enclosing OrderBean and Gson can create it on
     * its own; it implements Serializable because Java serialization throws
     * NotSerializableException on any non-transient field whose object is not serializable.
     */
    public static class OrderDetailListBean implements Serializable {

        private int itemId;
        private String title;
        private String img;
        private double price;
        private int quantity;
        private String category;
        private double commission;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }
    }

    /**
     * Static and Serializable for the same reasons as OrderDetailListBean.
     */
    public static class JoinUserListBean implements Serializable {

        private String pic;
        /**
         * "1" marks the group host.
         */
        private String ifHost;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getIfHost() {
            return ifHost;
        }

        public void setIfHost(String ifHost) {
            this.ifHost = ifHost;
        }
    }

    /**
     * Holds a single picture path, and is Serializable like the other nested types.
     */
    public static class PicListBean implements Serializable {

        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
