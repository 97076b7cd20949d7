/*
 * Holds one school record: names, address, telephone and province, plus recordSign, recordUser and
 * recordTime bookkeeping fields. Every accessor copies a single field in or out with no
 * validation, so callers must check values such as empty names themselves.
 */
package com.ixrara.school.bean;

import java.sql.Timestamp;

public class SchoolEntity{
    /**
     * A primitive int, so a school built with the no-argument constructor reports id 0 until
     * setSchoolId is called.
     */
    private int schoolId;
    private String schoolName;
    private String schoolSubName;
    private String address;
    private String telephone;
    private String province;
    /**
     * A byte defaults to 0 and only holds -128 to 127, so a caller computing the value as an int
     * must cast it, and values outside that range wrap around.
     */
    private byte recordSign;
    private String recordUser;
    /**
     * The setter stores the caller's Timestamp reference without copying it, so later changes to
     * that object show up here.
     */
    private Timestamp recordTime;


    /**
    * 获取address
    **/
    public String getAddress() {
        return(this.address);
    }

    /**
    * 设置address
    **/
    public void setAddress(String address) {
        this.address = address;
    }

    /**
    * 获取province
    **/
    public String getProvince() {
        return(this.province);
    }

    /**
    * 设置province
    **/
    public void setProvince(String province) {
        this.province = province;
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
    * 获取schoolId
    **/
    public int getSchoolId() {
        return(this.schoolId);
    }

    /**
    * 设置schoolId
    **/
    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    /**
    * 获取schoolName
    **/
    public String getSchoolName() {
        return(this.schoolName);
    }

    /**
    * 设置schoolName
    **/
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
    * 获取schoolSubName
    **/
    public String getSchoolSubName() {
        return(this.schoolSubName);
    }

    /**
    * 设置schoolSubName
    **/
    public void setSchoolSubName(String schoolSubName) {
        this.schoolSubName = schoolSubName;
    }

    /**
    * 获取telephone
    **/
    public String getTelephone() {
        return(this.telephone);
    }

    /**
    * 设置telephone
    **/
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
