/*
 * Holds one contact's user name, nickname and remark, and getName picks the label to show: the
 * remark first, then the nickname, then the user name.
 */
package com.melsalio.recovery.bean;

public class WeixinContact {
    private String username;
    private String nickname;
    private String conRemark;

    public String getConRemark() {
        return conRemark;
    }

    public void setConRemark(String conRemark) {
        this.conRemark = conRemark;
    }

    /**
     * A null or empty remark or nickname is skipped, but the user name is returned as is, even
     * when it is null or empty.
     */
    public String getName(){
        if(getConRemark() != null && !"".equals(getConRemark())){
            return getConRemark();
        } else if(getNickname() != null && !"".equals(getNickname())){
            return getNickname();
        } else{
            return getUsername();
        }
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
