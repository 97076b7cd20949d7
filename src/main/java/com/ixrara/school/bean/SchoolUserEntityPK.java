/*
 * Serializable form of the same user and school id pair as SchoolUserEntity, with plain accessors
 * for the two ints.
 */
package com.ixrara.school.bean;

import java.io.Serializable;

public class SchoolUserEntityPK implements Serializable{
    private int userId;
    private int schoolId;


    public int getSchoolId() {
        return(this.schoolId);
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getUserId() {
        return(this.userId);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
