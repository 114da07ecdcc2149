/*
 * Holds one order's details as a wrapper whose only content is an InfoBean, read and written
 * through plain getters and setters with no logic or validation. Every numeric field is a boxed
 * type, so an absent value stays null instead of becoming zero, and callers must check for null
 * before unboxing. Money and timestamps are kept as strings, unchanged, so any parsing or
 * formatting happens in the code that reads them.
 */
package com.melsalio.recovery.bean;

public class OrderDetailBean {

    /**
     * Starts null, and getInfo returns null until setInfo is called, so callers reading nested
     * fields need a null check first.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be created on its own without an outer OrderDetailBean
     * instance. Its fields match OrderListBean.DataListBean except that it adds out_content and
     * types pay_code, pay_time and three_out_no as Object rather than String.
     */
    public static class InfoBean {

        private Integer bd;
        private String create_time;
        private Integer id;
        /**
         * Long rather than Integer, so values above Integer.MAX_VALUE (2147483647) fit; a value
         * such as 3000000000 would overflow an int.
         */
        private Long ip;
        private String mobile;
        /**
         * The amount is kept as text, so no rounding happens here; callers that compare or sum
         * amounts must parse it themselves, and a non-numeric string passes through unchecked.
         */
        private String order_money;
        private String order_name;
        private String order_no;
        /**
         * Boxed, so null means the status was never set, which differs from 0; unboxing a null
         * into an int throws NullPointerException.
         */
        private Integer order_status;
        /**
         * This field, the next two and three_out_no are declared Object, so a value of any type
         * can be stored; readers must check the runtime type before casting, or a
         * ClassCastException follows.
         */
        private Object out_content;
        private Object pay_code;
        private Object pay_time;
        private Integer pay_type;
        private Integer product_id;
        private String product_img;
        private String product_name;
        private Integer product_spec_id;
        private String product_spec_img;
        private String product_spec_name;
        private Object three_out_no;
        private String update_time;
        private Integer user_id;
        private String wechat;

        /**
         * Each accessor name is get plus the field name with its first letter capitalised, so bean
         * introspection decapitalises it back to the exact snake_case field name; for example,
         * getOrder_no gives property order_no.
         */
        public Integer getBd() {
            return bd;
        }

        public String getCreate_time() {
            return create_time;
        }

        public Integer getId() {
            return id;
        }

        public Long getIp() {
            return ip;
        }

        public String getMobile() {
            return mobile;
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

        public Integer getOrder_status() {
            return order_status;
        }

        public Object getOut_content() {
            return out_content;
        }

        public Object getPay_code() {
            return pay_code;
        }

        public Object getPay_time() {
            return pay_time;
        }

        public Integer getPay_type() {
            return pay_type;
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

        public Integer getProduct_spec_id() {
            return product_spec_id;
        }

        public String getProduct_spec_img() {
            return product_spec_img;
        }

        public String getProduct_spec_name() {
            return product_spec_name;
        }

        public Object getThree_out_no() {
            return three_out_no;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public String getWechat() {
            return wechat;
        }

        /**
         * Setters store the argument as given, including null, with no validation or copying.
         */
        public void setBd(Integer bd) {
            this.bd = bd;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIp(Long ip) {
            this.ip = ip;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public void setOrder_status(Integer order_status) {
            this.order_status = order_status;
        }

        public void setOut_content(Object out_content) {
            this.out_content = out_content;
        }

        public void setPay_code(Object pay_code) {
            this.pay_code = pay_code;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_type(Integer pay_type) {
            this.pay_type = pay_type;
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

        public void setProduct_spec_id(Integer product_spec_id) {
            this.product_spec_id = product_spec_id;
        }

        public void setProduct_spec_img(String product_spec_img) {
            this.product_spec_img = product_spec_img;
        }

        public void setProduct_spec_name(String product_spec_name) {
            this.product_spec_name = product_spec_name;
        }

        public void setThree_out_no(Object three_out_no) {
            this.three_out_no = three_out_no;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
