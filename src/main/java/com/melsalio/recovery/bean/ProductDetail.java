/*
 * Groups what is held for one product: an InfoBean with descriptive text, a list of SpecListBean
 * options and a list of BuyUserListBean records. The outer class only stores references; lists are
 * returned and replaced as the same objects, with no copying, filtering or sorting. All three
 * members start null, so callers must null-check each one before use.
 */
package com.melsalio.recovery.bean;

import java.util.List;

public class ProductDetail {

    /**
     * Null until setInfo runs.
     */
    private InfoBean info;

    /**
     * Returns the stored list itself, which may be null; changes made through it affect this
     * object.
     */
    public List<BuyUserListBean> getBuy_user_list() {
        return buy_user_list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public void setBuy_user_list(
            List<BuyUserListBean> buy_user_list) {
        this.buy_user_list = buy_user_list;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setSpec_list(List<SpecListBean> spec_list) {
        this.spec_list = spec_list;
    }

    /**
     * Declared after the accessors that use them; Java resolves fields anywhere in the class body,
     * so this order has no effect on behavior.
     */
    private List<SpecListBean> spec_list;
    private List<BuyUserListBean> buy_user_list;

    /**
     * One option of a product. Prices and the price description are Strings, so a value like 9.90
     * keeps its formatting, and any arithmetic or comparison needs explicit parsing by the caller.
     */
    public static class SpecListBean {

        /**
         * Boxed, so null means absent; it is not checked against the product_id of the enclosing
         * InfoBean.
         */
        private Integer product_id;
        private String spec_desc;
        private Integer spec_id;
        private String spec_name;
        /**
         * spec_price and spec_price_buy are separate strings, and no relation between them is
         * enforced.
         */
        private String spec_price;
        private String spec_price_buy;
        private String spec_price_desc;
        /**
         * Free text; no code here restricts which values are accepted.
         */
        private String spec_type;
        private String urgent_desc;

        public Integer getProduct_id() {
            return product_id;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public Integer getSpec_id() {
            return spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getSpec_price() {
            return spec_price;
        }

        public String getSpec_price_buy() {
            return spec_price_buy;
        }

        public String getSpec_price_desc() {
            return spec_price_desc;
        }

        public String getSpec_type() {
            return spec_type;
        }

        public String getUrgent_desc() {
            return urgent_desc;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public void setSpec_id(Integer spec_id) {
            this.spec_id = spec_id;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public void setSpec_price(String spec_price) {
            this.spec_price = spec_price;
        }

        public void setSpec_price_buy(String spec_price_buy) {
            this.spec_price_buy = spec_price_buy;
        }

        public void setSpec_price_desc(String spec_price_desc) {
            this.spec_price_desc = spec_price_desc;
        }

        public void setSpec_type(String spec_type) {
            this.spec_type = spec_type;
        }

        public void setUrgent_desc(String urgent_desc) {
            this.urgent_desc = urgent_desc;
        }
    }

    /**
     * Unlike ProductBean, this keeps product_id as a boxed Integer, so a missing id shows as null
     * instead of 0, and it carries content fields but no test_num.
     */
    public static class InfoBean {

        private String content;
        private String content_tip;
        private String product_code;
        private Integer product_id;
        private String product_img;
        private String product_name;

        public String getContent() {
            return content;
        }

        public String getContent_tip() {
            return content_tip;
        }

        public String getProduct_code() {
            return product_code;
        }

        public Integer getProduct_id() {
            return product_id;
        }

        public String getProduct_img() {
            return product_img;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContent_tip(String content_tip) {
            this.content_tip = content_tip;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }

    /**
     * One purchase record; time_str is already text, so no date parsing or time-zone handling
     * happens here.
     */
    public static class BuyUserListBean {
        private String buy_title;
        private Integer id;
        private String time_str;
        private String type_name;
        private Integer user_id;

        public String getBuy_title() {
            return buy_title;
        }

        public Integer getId() {
            return id;
        }

        public String getTime_str() {
            return time_str;
        }

        public String getType_name() {
            return type_name;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setBuy_title(String buy_title) {
            this.buy_title = buy_title;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }
    }
}
