/*
 * Serializable record of one express shipment, held as plain strings with a getter and setter for
 * each field; ExpressDeliveryAdapter shows expressName, time and waybillNum in each row.
 */
package com.elratro.module.expressService.bean;

import java.io.Serializable;

public class ExpressDeliveryBean  implements Serializable{

    /**
     * Passed to ExpressDeliveryList.cancelDialog when the row's delete icon is tapped, so it names
     * the record to remove.
     */
    private String id;
    private String expressEventId;
    private String expressCompanyId;
    private String waybillNum;
    private String createDate;
    private String expressName;
    /**
     * Shown as a raw string after the send-time label, with no parsing or formatting.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpressEventId() {
        return expressEventId;
    }

    public void setExpressEventId(String expressEventId) {
        this.expressEventId = expressEventId;
    }

    public String getExpressCompanyId() {
        return expressCompanyId;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        this.expressCompanyId = expressCompanyId;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
