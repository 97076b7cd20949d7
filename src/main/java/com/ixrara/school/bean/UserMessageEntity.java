/*
 * Holds one message for a user: its content, type, creation time and the UsersEntity it belongs
 * to, exposed through plain getters and setters.
 */
package com.ixrara.school.bean;

import java.sql.Timestamp;

public class UserMessageEntity{
    /**
     * A primitive int that defaults to 0 until set.
     */
    private int userMessageId;
    private String messageContent;
    private String messageType;
    /**
     * Stored and returned as the same Timestamp reference, so a caller that changes the object it
     * passed in also changes this field.
     */
    private Timestamp createdAt;
    /**
     * Holds the whole UsersEntity object rather than just its id, so callers reach the user id
     * through getUserByUserId().getUserId(). That call throws NullPointerException while this
     * field is null.
     */
    private UsersEntity userByUserId;

    /**
    * 获取createdAt
    **/
    public Timestamp getCreatedAt() {
        return(this.createdAt);
    }

    /**
    * 设置createdAt
    **/
    public void setCreatedAt(Timestamp createdAt) {
        this.createdAt = createdAt;
    }

    /**
    * 获取messageContent
    **/
    public String getMessageContent() {
        return(this.messageContent);
    }

    /**
    * 设置messageContent
    **/
    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
    * 获取messageType
    **/
    public String getMessageType() {
        return(this.messageType);
    }

    /**
    * 设置messageType
    **/
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
    * 获取userMessageId
    **/
    public int getUserMessageId() {
        return(this.userMessageId);
    }

    /**
    * 设置userMessageId
    **/
    public void setUserMessageId(int userMessageId) {
        this.userMessageId = userMessageId;
    }

    /**
    * 获取userByUserId
    **/
    public UsersEntity getUserByUserId() {
        return(this.userByUserId);
    }

    /**
    * 设置userByUserId
    **/
    public void setUserByUserId(UsersEntity userByUserId) {
        this.userByUserId = userByUserId;
    }
}
