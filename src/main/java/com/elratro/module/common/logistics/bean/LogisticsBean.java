package com.elratro.module.common.logistics.bean;

import java.util.List;

/**
 * Tracking information of one shipment, parsed by Gson.
 */
public class LogisticsBean {

    /**
     * "2" in transit, "3" signed for, "4" problem shipment; other values show no label.
     */
    private String state;
    private String expressName;
    private String expressId;
    /**
     * Tracking steps, newest first as the server sends them.
     */
    private List<WuLiuContent> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public List<WuLiuContent> getData() {
        return data;
    }

    public void setData(List<WuLiuContent> data) {
        this.data = data;
    }

    /**
     * One tracking step.
     */
    public static class WuLiuContent {

        private String context;
        /**
         * "yyyy-MM-dd HH:mm:ss"; the list splits it at index 10 and 11.
         */
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
