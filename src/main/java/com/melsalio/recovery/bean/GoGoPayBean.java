/*
 * Plain Serializable record of a payment order with only getters and setters: order and pay ids,
 * an int payment type, a payment URL, two price strings (price and reallyPrice), a long date and
 * an int timeOut.
 */
package com.melsalio.recovery.bean;

import java.io.Serializable;

public class GoGoPayBean implements Serializable {

    private long date;
    private String orderId;
    private String payId;
    /**
     * An int code; no constants or checks here say which values are valid.
     */
    private int payType;
    private String payUrl;
    private String price;
    private String reallyPrice;
    /**
     * Stored as given, with no unit attached in this class. Primitive fields such as this one read
     * 0 when never set.
     */
    private int timeOut;

    public long getDate() {
        return date;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayId() {
        return payId;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getReallyPrice() {
        return reallyPrice;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReallyPrice(String reallyPrice) {
        this.reallyPrice = reallyPrice;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
