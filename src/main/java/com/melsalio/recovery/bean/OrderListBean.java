/*
 * Models one page of an order list: data_list holds the orders and page_mes holds the paging
 * counters that came with them. Both start null and are filled only through the setters, so a
 * reader must null-check before iterating or reading page numbers. DataListBean mirrors the order
 * fields of OrderDetailBean.InfoBean but types every payment-related field as String. PageMesBean
 * holds three boxed integers with no cross-checks between them.
 */
package com.melsalio.recovery.bean;

import java.util.List;

public class OrderListBean {

    /**
     * The list reference is stored and returned as is, so a caller that mutates the list from
     * getData_list also changes this bean's contents.
     */
    private List<DataListBean> data_list;
    /**
     * Null when never set; nothing here derives it from data_list.
     */
    private PageMesBean page_mes;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public PageMesBean getPage_mes() {
        return page_mes;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    public void setPage_mes(PageMesBean page_mes) {
        this.page_mes = page_mes;
    }

    /**
     * Static nested, so instances exist without an outer OrderListBean. Unlike
     * OrderDetailBean.InfoBean, it has no out_content field and declares pay_code, pay_time and
     * three_out_no as String, so a non-string value cannot be assigned to them.
     */
    public static class DataListBean {

        private Integer bd;
        private String create_time;
        private Integer id;
        /**
         * Long, matching OrderDetailBean.InfoBean, so a value can be copied between the two
         * without narrowing.
         */
        private Long ip;
        private String mobile;
        /**
         * Money stays a string; convert it with a decimal parser before any arithmetic, because no
         * numeric check happens here.
         */
        private String order_money;
        private String order_name;
        private String order_no;
        private Integer order_status;
        /**
         * String typed here and null when never set, so display code must handle a missing value.
         */
        private String pay_code;
        private String pay_time;
        private Integer pay_type;
        private Integer product_id;
        private String product_img;
        private String product_name;
        private Integer product_spec_id;
        private String product_spec_img;
        private String product_spec_name;
        private String three_out_no;
        private String update_time;
        private Integer user_id;
        private String wechat;

        /**
         * Getters return the stored value or null; the Integer ones throw NullPointerException if
         * auto-unboxed into an int while unset.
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

        public String getPay_code() {
            return pay_code;
        }

        public String getPay_time() {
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

        public String getThree_out_no() {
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
         * Setters assign directly with no validation, so an empty or malformed string is kept as
         * is.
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

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public void setPay_time(String pay_time) {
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

        public void setThree_out_no(String three_out_no) {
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

    /**
     * Holds paging counters as boxed Integers; nothing enforces current_page <= total_page or
     * keeps total_page in step with total_num, so callers must not assume the three are
     * consistent.
     */
    public static class PageMesBean {

        /**
         * Null until set. To decide whether another page exists, compare it with total_page after
         * checking both for null; for example, current_page 2 with total_page 3 leaves one more
         * page.
         */
        private Integer current_page;
        private Integer total_num;
        private Integer total_page;

        public Integer getCurrent_page() {
            return current_page;
        }

        public Integer getTotal_num() {
            return total_num;
        }

        public Integer getTotal_page() {
            return total_page;
        }

        public void setCurrent_page(Integer current_page) {
            this.current_page = current_page;
        }

        public void setTotal_num(Integer total_num) {
            this.total_num = total_num;
        }

        public void setTotal_page(Integer total_page) {
            this.total_page = total_page;
        }
    }
}
