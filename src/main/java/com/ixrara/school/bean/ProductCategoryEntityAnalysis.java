/*
 * Carries a category response: the list of ProductCategoryEntity plus totalCount, msg and ret, all
 * three kept as Strings.
 */
package com.ixrara.school.bean;

import java.util.List;

/**
 * 
 * @ClassName: ProductCategoryEntityAnalysis
 * @Description: 解析商品大类
 *
 */
public class ProductCategoryEntityAnalysis {
	/**
	 * Null until setList is called; it is not initialized to an empty list.
	 */
	private List<ProductCategoryEntity> list;
	/**
	 * A String, so a caller needing a number must parse it, for example Integer.parseInt("35"),
	 * and handle a null or non-numeric value.
	 */
	private String totalCount;
	private String msg;
	private String ret;
	public List<ProductCategoryEntity> getList() {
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
	public void setList(List<ProductCategoryEntity> list) {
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
}
