/*
 * Gson model of the XunhuPay form; field names follow the JSON keys, which Gson matches exactly,
 * so renaming a field leaves it null after parsing.
 */
package com.melsalio.recovery.bean;

/**
 * create_order's pay_pre for the XunhuPay H5 page (pay_type 3): the form posted to its gateway.
 */
public class WXPayHuPiBean {
    private String appid;
    private String version;
    private String trade_order_id;
    /**
     * Kept as the text the server sent, not parsed as a number.
     */
    private String total_fee;
    private String title;
    /**
     * The only numeric field, a long; a missing value gives 0.
     */
    private long time;
    private String notify_url;
    private String nonce_str;
    private String hash;
    private String wap_url;
    private String wap_name;
    private String type;

    public String getAppid() {
        return appid;
    }

    public String getVersion() {
        return version;
    }

    public String getTrade_order_id() {
        return trade_order_id;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getHash() {
        return hash;
    }

    public String getWap_url() {
        return wap_url;
    }

    public String getWap_name() {
        return wap_name;
    }

    public String getType() {
        return type;
    }
}
