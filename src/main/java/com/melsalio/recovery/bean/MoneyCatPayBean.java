/*
 * Gson model of the order response, with field names equal to its JSON keys; Serializable so the
 * whole object can travel as an Intent extra to the QR page.
 */
package com.melsalio.recovery.bean;

import java.io.Serializable;

/**
 * create_order's pay_pre for the MoneyCat QR page (pay_type 5). url is the percent-encoded QR
 * content, src an image of the same code; timeout is in seconds.
 */
public class MoneyCatPayBean implements Serializable {
    private String url;
    private String src;
    private String price;
    private String order_id;
    /**
     * Seconds; 0 when the response omits the key.
     */
    private int timeout;

    public String getUrl() {
        return url;
    }

    public String getSrc() {
        return src;
    }

    public String getPrice() {
        return price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getTimeout() {
        return timeout;
    }
}
