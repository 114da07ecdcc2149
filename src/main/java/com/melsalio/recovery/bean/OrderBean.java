/*
 * Plain order record: a boxed id, the amount as text, a name and an order number, with getters and
 * setters and no logic.
 */
package com.melsalio.recovery.bean;

public class OrderBean {
    /**
     * This is an Integer rather than an int, so an unset id reads null, not 0.
     */
    private Integer order_id;
    private String order_money;
    private String order_name;
    private String order_no;

    public Integer getOrder_id() {
        return order_id;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
