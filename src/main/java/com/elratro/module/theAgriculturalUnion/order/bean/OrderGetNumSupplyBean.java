/*
 * Holds three order counts as strings (awaiting payment, awaiting receipt, awaiting shipment),
 * each starting as an empty string, and is Serializable so it can be put into an Intent or Bundle.
 */
package com.elratro.module.theAgriculturalUnion.order.bean;

import java.io.Serializable;

public class OrderGetNumSupplyBean implements Serializable{
    private String waitPayNum =""; // 待付款 订单数量
    private  String waitTake="";//待收货订单数量
    private  String waitSendNum="";//待发货订单数量

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(String waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public String getWaitTake() {
        return waitTake;
    }

    public void setWaitTake(String waitTake) {
        this.waitTake = waitTake;
    }

    public String getWaitSendNum() {
        return waitSendNum;
    }

    public void setWaitSendNum(String waitSendNum) {
        this.waitSendNum = waitSendNum;
    }
}
