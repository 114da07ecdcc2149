/*
 * Describes one product as plain fields with getters and setters; product_id and test_num are
 * primitive ints, so an absent value reads as 0, while the string fields stay null until set.
 */
package com.melsalio.recovery.bean;

public class ProductBean {
    private String product_code;
    private int product_id;
    private String product_img;
    private String product_name;
    /**
     * Defaults to 0 when never set, and nothing here checks for negative values.
     */
    private int test_num;

    public String getProduct_code() {
        return product_code;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getTest_num() {
        return test_num;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setTest_num(int test_num) {
        this.test_num = test_num;
    }
}
