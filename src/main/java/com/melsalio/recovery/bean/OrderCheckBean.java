/*
 * Holds an order check result: a hasValidVipOrder flag, an order id and order number, and two
 * contact strings, with only getters and setters.
 */
package com.melsalio.recovery.bean;

public class OrderCheckBean {

    /**
     * A boxed Boolean that is null until set. Writing if (bean.getHasValidVipOrder()) throws
     * NullPointerException in that case, while Boolean.TRUE.equals(...) reads null as false.
     */
    private Boolean hasValidVipOrder;
    private String mobile;
    private Integer order_id;
    private String order_no;
    private String wechat;

    public Boolean getHasValidVipOrder() {
        return hasValidVipOrder;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getWechat() {
        return wechat;
    }

    public void setHasValidVipOrder(Boolean hasValidVipOrder) {
        this.hasValidVipOrder = hasValidVipOrder;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
