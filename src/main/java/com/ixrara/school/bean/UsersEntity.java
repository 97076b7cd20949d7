/*
 * Holds one user record: login name and nickname, password and salt, contact handles, signature,
 * an active flag and recordSign, recordUser and recordTime bookkeeping. Each accessor copies one
 * field in or out with no validation or transformation, so any hashing, trimming or format checks
 * must happen before the setters are called.
 */
package com.ixrara.school.bean;

import java.sql.Timestamp;

public class UsersEntity{
    /**
     * A primitive int, so a newly built user reports id 0 until setUserId is called.
     */
    private int userId;
    private String userName;
    private String nickName;
    /**
     * Stored exactly as passed in; this class never combines it with salt or hashes it.
     */
    private String password;
    private String salt;
    private String userEmail;
    private String userMobile;
    private String qq;
    private String weiXin;
    private String msn;
    private String signature;
    /**
     * A Boolean object that starts as false, but setIsActive accepts null. Code that unboxes
     * getIsActive() in an if statement then throws NullPointerException.
     */
    private Boolean isActive = false;
    /**
     * Starts at 0, and as a byte it only holds -128 to 127.
     */
    private byte recordSign = 0;
    private String recordUser;
    /**
     * No initializer, so it stays null until setRecordTime is called.
     */
    private Timestamp  recordTime;


    /**
    * 获取isActive
    **/
    public Boolean getIsActive() {
        // Returns the Boolean object itself, which can be null if the setter was given null.
        return(this.isActive);
    }

    /**
    * 设置isActive
    **/
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
    * 获取msn
    **/
    public String getMsn() {
        return(this.msn);
    }

    /**
    * 设置msn
    **/
    public void setMsn(String msn) {
        this.msn = msn;
    }

    /**
    * 获取nickName
    **/
    public String getNickName() {
        return(this.nickName);
    }

    /**
    * 设置nickName
    **/
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
    * 获取password
    **/
    public String getPassword() {
        return(this.password);
    }

    /**
    * 设置password
    **/
    public void setPassword(String password) {
        // Whatever string is passed becomes the stored value directly, so the caller decides
        // whether it is already combined with the salt.
        this.password = password;
    }

    /**
    * 获取qq
    **/
    public String getQq() {
        return(this.qq);
    }

    /**
    * 设置qq
    **/
    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
    * 获取recordSign
    **/
    public byte getRecordSign() {
        return(this.recordSign);
    }

    /**
    * 设置recordSign
    **/
    public void setRecordSign(byte recordSign) {
        this.recordSign = recordSign;
    }

    /**
    * 获取recordTime
    **/
    public Timestamp getRecordTime() {
        return(this.recordTime);
    }

    /**
    * 设置recordTime
    **/
    public void setRecordTime(Timestamp recordTime) {
        this.recordTime = recordTime;
    }

    /**
    * 获取recordUser
    **/
    public String getRecordUser() {
        return(this.recordUser);
    }

    /**
    * 设置recordUser
    **/
    public void setRecordUser(String recordUser) {
        this.recordUser = recordUser;
    }

    /**
    * 获取salt
    **/
    public String getSalt() {
        return(this.salt);
    }

    /**
    * 设置salt
    **/
    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
    * 获取signature
    **/
    public String getSignature() {
        return(this.signature);
    }

    /**
    * 设置signature
    **/
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
    * 获取userEmail
    **/
    public String getUserEmail() {
        return(this.userEmail);
    }

    /**
    * 设置userEmail
    **/
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
    * 获取userId
    **/
    public int getUserId() {
        return(this.userId);
    }

    /**
    * 设置userId
    **/
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
    * 获取userMobile
    **/
    public String getUserMobile() {
        return(this.userMobile);
    }

    /**
    * 设置userMobile
    **/
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
    * 获取userName
    **/
    public String getUserName() {
        return(this.userName);
    }

    /**
    * 设置userName
    **/
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
    * 获取weiXin
    **/
    public String getWeiXin() {
        return(this.weiXin);
    }

    /**
    * 设置weiXin
    **/
    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }
}
