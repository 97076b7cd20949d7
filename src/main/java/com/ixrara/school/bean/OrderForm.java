/*
 * Holds one order's display data entirely as Strings, including prices, counts and times, so
 * nothing here parses or checks those values. It is filled either all at once by the
 * twelve-argument constructor or field by field through setters after the no-argument constructor.
 * It is Serializable with a fixed serialVersionUID.
 */
package com.ixrara.school.bean;

import java.io.Serializable;

/**
 * 订单信息
 *
 */
public class OrderForm implements Serializable {

	/**
	 * Keeping this fixed lets serialized instances stay readable after compatible edits to the
	 * class. Changing it makes earlier serialized forms fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -6114106078976560286L;
	private String orderNum;
	private String goodsMan;
	private String phone;
	private String goodsAddress;
	private String payWay;
	private String orderTime;
	private String arriveTime;
	private String totalPrices;
	private String other;
	private String state;
	private String counts;
	private String imgUrl;



	/**
	 * Every parameter is a String, so the compiler cannot catch two swapped arguments. Callers
	 * must follow this exact order; for example, totalPrices is the eighth argument and counts the
	 * eleventh.
	 */
	public OrderForm(String orderNum, String goodsMan, String phone,
			String goodsAddress, String payWay, String orderTime,
			String arriveTime, String totalPrices, String other,
			String state, String counts, String imgUrl) {
		super();
		this.orderNum = orderNum;
		this.goodsMan = goodsMan;
		this.phone = phone;
		this.goodsAddress = goodsAddress;
		this.payWay = payWay;
		this.orderTime = orderTime;
		this.arriveTime = arriveTime;
		this.totalPrices = totalPrices;
		this.other = other;
		this.state = state;
		this.counts = counts;
		this.imgUrl = imgUrl;
	}

	public OrderForm() {
		super();
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public String getCounts() {
		return counts;
	}

	public String getGoodsAddress() {
		return goodsAddress;
	}

	public String getGoodsMan() {
		return goodsMan;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOther() {
		return other;
	}

	public String getPayWay() {
		return payWay;
	}

	public String getPhone() {
		return phone;
	}

	public String getState() {
		return state;
	}

	public String getTotalPrices() {
		return totalPrices;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	public void setGoodsAddress(String goodsAddress) {
		this.goodsAddress = goodsAddress;
	}

	public void setGoodsMan(String goodsMan) {
		this.goodsMan = goodsMan;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTotalPrices(String totalPrices) {
		this.totalPrices = totalPrices;
	}


}
