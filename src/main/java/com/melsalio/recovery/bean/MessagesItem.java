/*
 * Adds to a contact the fields a conversation list shows: an avatar path, the last content, the
 * time of the conversation and a recovery flag.
 */
package com.melsalio.recovery.bean;

import java.util.Date;

/**
 * One conversation: a row of WeChat's rconversation table, named from its rcontact row.
 */
public class MessagesItem extends WeixinContact {
    private String avatar;
    private String content;
    /**
     * Milliseconds since the epoch, as java.util.Date expects; getDate builds a new Date on each
     * call, and 0 gives the epoch.
     */
    private long conversationTime;
    /**
     * Boxed and starts false, so getRecovery returns null only after setRecovery(null).
     */
    private Boolean isRecovery = false;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public Date getDate() {
        return new Date(conversationTime);
    }

    public Boolean getRecovery() {
        return isRecovery;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationTime(long conversationTime) {
        this.conversationTime = conversationTime;
    }

    public void setRecovery(Boolean recovery) {
        isRecovery = recovery;
    }
}
