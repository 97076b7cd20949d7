/*
 * Carries a page of OrderInfo records and their total count, on top of the fields inherited from
 * BaseEntityAnalysis.
 */
package com.ixrara.school.bean;

import java.util.ArrayList;
import java.util.List;

public class UserOrderListAnalysis extends BaseEntityAnalysis{
	/*接口返回数据中包含的订单列表的 总记录数*/
	private int totalCount;
	/*接口返回数据中包含的订单列表*/
	private List<OrderInfo> list = new ArrayList<OrderInfo>();
	public UserOrderListAnalysis() {
	}
	/**
	 * Starts as an empty ArrayList, so callers can iterate it without a null check unless setList
	 * is later given null.
	 */
	public List<OrderInfo> getList() {
		return list;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setList(List<OrderInfo> list) {
		this.list = list;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
