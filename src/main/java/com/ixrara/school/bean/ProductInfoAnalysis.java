/*
 * Carries a product list response: the ProductInfo entries plus totalCount, msg and ret, each a
 * String, with accessors only and no parsing.
 */
package com.ixrara.school.bean;

import java.util.List;

public class ProductInfoAnalysis {

    /**
     * Null until setList is called, so a caller must check it before iterating; an unset list is
     * null, not empty.
     */
    private List<ProductInfo> list;
    
    public List<ProductInfo> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public String getRet() {
        return ret;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setList(List<ProductInfo> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    private String totalCount;
    private String msg;
    private String ret;
    
}
