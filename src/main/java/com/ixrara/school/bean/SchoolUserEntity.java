/*
 * Pairs a user id with a school id; both are primitive ints and read as 0 until set.
 */
package com.ixrara.school.bean;

public class SchoolUserEntity{
    private int userId;
    private int schoolId;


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
}
