/*
 * Pairs a numeric payment type with its display name; pay_type is a primitive int, so an unset
 * value reads as 0 rather than null.
 */
package com.melsalio.recovery.bean;

public class PayBean {
    private int pay_type;
    private String pay_name;

    public String getPay_name() {
        return pay_name;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
