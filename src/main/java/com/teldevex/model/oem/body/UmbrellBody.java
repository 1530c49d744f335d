/*
 * Plain holder of two strings, openId and orderNo, with no builder, unlike the other bodies; both
 * stay null until set.
 */
package com.teldevex.model.oem.body;

public class UmbrellBody {

    private String openId;
    private String orderNo;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
