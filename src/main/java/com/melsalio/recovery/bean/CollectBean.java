/*
 * Holds one string; getContent and setContent read and write the id field.
 */
package com.melsalio.recovery.bean;

public class CollectBean {

    /**
     * id : 哈哈哈哈,哈哈哈哈哈,哈
     */

    private String id;

    public String getContent() {
        return this.id;
    }

    public void setContent(String str) {
        this.id = str;
    }

}
