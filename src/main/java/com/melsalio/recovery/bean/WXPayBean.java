/*
 * Gson model of the prepay data; field names follow the server's JSON keys, which Gson matches by
 * name, and every value is kept as the string the server sent, timestamp included, without checks.
 */
package com.melsalio.recovery.bean;

/**
 * create_order's pay_pre for WeChat's own pay (pay_type 2): the prepaid order that PayReq carries.
 */
public class WXPayBean {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
