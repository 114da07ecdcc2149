/*
 * Extends its parent contact class with avatar, mobile, alias, pyInitial and a recovery flag, and
 * is Serializable.
 */
package com.melsalio.recovery.bean;

import java.io.Serializable;

public class ContactsItem extends WeixinContact implements Serializable {
    private String avatar;
    private String mobile;
    private String pyInitial;//拼音效果
    /**
     * This is a boxed Boolean, so it has three states. getRecovery returns null until setRecovery
     * is called, and unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean isRecovery;
    private String alias;//别名

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPyInitial() {
        return pyInitial;
    }

    public Boolean getRecovery() {
        return isRecovery;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPyInitial(String pyInitial) {
        this.pyInitial = pyInitial;
    }

    public void setRecovery(Boolean recovery) {
        isRecovery = recovery;
    }
}
