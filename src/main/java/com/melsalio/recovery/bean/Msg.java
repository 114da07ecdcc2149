/*
 * Chat message record that extends its parent contact class. It holds content, avatar, image and
 * export paths, a message id, talker and user names, a type, a timestamp, and flags for own
 * message, recovery and time display. Every field except isDisplayTime is a reference type and
 * starts null.
 */
package com.melsalio.recovery.bean;

public class Msg extends WeixinContact {
    private String expPath;
    private String avatar;
    private String content;
    private String imgPath;
    private Long msgId;
    private Boolean isMy;
    private String talker;
    private Long timestamp;
    private Integer type;
    /**
     * Backs the overridden username accessors, so getUsername and setUsername on a Msg use this
     * field rather than any state in the parent.
     */
    private String userName;
    private Boolean isRecovery;

    /**
     * This is a primitive, so unlike the other flags it is never null; it reads false until
     * setDisplayTime(true) is called.
     */
    private boolean isDisplayTime=false;//时间显示（方便优化显示时间）
    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getExpPath() {
        return expPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public Long getMsgId() {
        return msgId;
    }

    /**
     * getMy and getRecovery return boxed Booleans that are null until set. Unboxing one of them in
     * a condition then throws NullPointerException.
     */
    public Boolean getMy() {
        return isMy;
    }

    public Boolean getRecovery() {
        return isRecovery;
    }

    public String getTalker() {
        return talker;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public String getUsername() {
        return userName;
    }

    public boolean isDisplayTime() {
        return isDisplayTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayTime(boolean displayTime) {
        isDisplayTime = displayTime;
    }

    public void setExpPath(String expPath) {
        this.expPath = expPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public void setMy(Boolean my) {
        isMy = my;
    }

    public void setRecovery(Boolean recovery) {
        isRecovery = recovery;
    }

    public void setTalker(String talker) {
        this.talker = talker;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public void setUsername(String username) {
        this.userName = username;
    }
}
