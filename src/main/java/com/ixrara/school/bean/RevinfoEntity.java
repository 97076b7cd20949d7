/*
 * Holds one revision record: its number, timestamp, source IP and the id and name of the user
 * behind it, exposed through plain getters and setters.
 */
package com.ixrara.school.bean;

import java.sql.Timestamp;

public class RevinfoEntity{
    /**
     * A primitive int that defaults to 0 until set.
     */
    private int rev;
    private String ip;
    private Timestamp revtstmp;
    /**
     * An Integer rather than an int, so a revision with no user can keep null here instead of 0.
     */
    private Integer userId;
    private String userName;

    /**
    * 获取修订编号
    **/
    public int getRev() {
        return(this.rev);
    }

    /**
    * 设置修订编号
    **/
    public void setRev(int rev) {
        this.rev = rev;
    }

    /**
    * 获取修订者IP地址
    **/
    public String getIp() {
        return(this.ip);
    }

    /**
    * 设置修订者IP地址
    **/
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
    * 获取修订时间戳
    **/
    public Timestamp getRevtstmp() {
        return(this.revtstmp);
    }

    /**
    * 设置修订时间戳
    **/
    public void setRevtstmp(Timestamp revtstmp) {
        this.revtstmp = revtstmp;
    }

    /**
    * 获取修订者ID
    **/
    public Integer getUserId() {
        return(this.userId);
    }

    /**
    * 设置修订者ID
    **/
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
    * 获取修订者
    **/
    public String getUserName() {
        return(this.userName);
    }

    /**
    * 设置修订者
    **/
    public void setUserName(String userName) {
        this.userName = userName;
    }


}
