/*
 * Holds one app version record (package and app names, app id, download address, version code,
 * description and display name) behind plain accessors with no logic.
 */
package com.ixrara.school.bean;

import java.io.Serializable;

public class AppVerInfo implements Serializable {

    public String getApkName() {
        return apkName;
    }

    public Integer getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Integer getVerCode() {
        return verCode;
    }

    public String getVerDesc() {
        return verDesc;
    }

    public String getVerName() {
        return verName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVerCode(Integer verCode) {
        this.verCode = verCode;
    }

    public void setVerDesc(String verDesc) {
        this.verDesc = verDesc;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    private String apkName;
    private Integer appId;
    private String appName;
    private String downloadUrl;
    /**
     * Integer, so it is null when not set; comparing it with an int unboxes it and throws
     * NullPointerException in that case.
     */
    private Integer verCode;
    private String verDesc;
    private String verName;
}
