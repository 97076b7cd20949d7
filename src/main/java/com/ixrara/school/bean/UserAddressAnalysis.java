/*
 * Carries a page of address records and their total count, on top of the fields inherited from
 * BaseEntityAnalysis.
 */
package com.ixrara.school.bean;

import java.util.List;

public class UserAddressAnalysis extends BaseEntityAnalysis{
	/*接口返回数据中包含的收货地址列表*/
	private List<UserAddressEntity> list;
	/*接口返回数据中包含的收货地址列表的 总记录数*/
	private int totalCount;
	public UserAddressAnalysis() {
	}
	/**
	 * Returns null until setList is called, because the field has no initializer.
	 */
	public List<UserAddressEntity> getList() {
		return list;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setList(List<UserAddressEntity> list) {
		this.list = list;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
}
