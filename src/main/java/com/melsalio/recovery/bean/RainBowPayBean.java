/*
 * Carries the fields of one payment request as strings plus an int pid, with getters and setters
 * only; nothing here computes or verifies sign, which is stored exactly as given.
 */
package com.melsalio.recovery.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing a field changes it, and earlier serialized forms no longer load.
 */
public class RainBowPayBean implements Serializable {

    private String clientip;
    private String device;
    /**
     * The amount is kept as text, so its exact decimal form is passed on unchanged.
     */
    private String money;
    private String name;
    private String notify_url;
    private String out_trade_no;
    private String param;
    /**
     * Primitive int, so it reads as 0 when unset.
     */
    private int pid;
    /**
     * Changing another field after sign is set does not update sign.
     */
    private String sign;
    private String sign_type;
    private String type;

    public String getClientip() {
        return clientip;
    }

    public String getDevice() {
        return device;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getParam() {
        return param;
    }

    public int getPid() {
        return pid;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getType() {
        return type;
    }

    public void setClientip(String clientip) {
        this.clientip = clientip;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
