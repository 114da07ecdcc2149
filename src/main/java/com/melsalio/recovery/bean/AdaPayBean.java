/*
 * Serializable holder for a payment order response. It carries ids, order numbers, amount,
 * channel, mode, query address and status as strings, plus a nested object with payment info and a
 * QR code address. Every string field starts as an empty string, so an unset field reads as ""
 * rather than null.
 */
package com.melsalio.recovery.bean;

import java.io.Serializable;

public class AdaPayBean implements Serializable {

    /**
     * app_id : string
     * created_time : string
     * expend : {"pay_info":"string","qrcode_url":"string"}
     * id : string
     * object : string
     * order_no : string
     * party_order_id : string
     * pay_amt : string
     * pay_channel : string
     * prod_mode : string
     * query_url : string
     * status : string
     */

    private String app_id = "";
    private String created_time = "";
    /**
     * This is the only field without a default. It stays null until set, so callers must check it
     * before reading pay_info or qrcode_url.
     */
    private Expend expend;
    private String id = "";
    private String object = "";
    private String order_no = "";
    private String party_order_id = "";
    /**
     * The amount is kept as text exactly as received; no numeric parsing or rounding happens in
     * this class.
     */
    private String pay_amt = "";
    private String pay_channel = "";
    private String prod_mode = "";
    private String query_url = "";
    /**
     * Status is a free-form string. This class defines no set of allowed values and performs no
     * validation.
     */
    private String status = "";

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public Expend getExpend() {
        return expend;
    }

    public void setExpend(Expend expend) {
        this.expend = expend;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getParty_order_id() {
        return party_order_id;
    }

    public void setParty_order_id(String party_order_id) {
        this.party_order_id = party_order_id;
    }

    public String getPay_amt() {
        return pay_amt;
    }

    public void setPay_amt(String pay_amt) {
        this.pay_amt = pay_amt;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getProd_mode() {
        return prod_mode;
    }

    public void setProd_mode(String prod_mode) {
        this.prod_mode = prod_mode;
    }

    public String getQuery_url() {
        return query_url;
    }

    public void setQuery_url(String query_url) {
        this.query_url = query_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing AdaPayBean.
     * Creating one from outside needs an existing outer instance, as in bean.new Expend().
     */
    public class Expend {
        /**
         * pay_info : string
         * qrcode_url : string
         */

        private String pay_info = "";
        private String qrcode_url = "";

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }

        public void setQrcode_url(String qrcode_url) {
            this.qrcode_url = qrcode_url;
        }
    }

}
