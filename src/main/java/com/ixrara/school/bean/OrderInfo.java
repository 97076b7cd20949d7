/*
 * Holds one order with its user, receiver, delivery and payment data and its item lines. The
 * numeric fields are primitives while most of their accessors use wrapper types. As a result,
 * getters never return null (an unset id reads 0), and a wrapper setter given null throws
 * NullPointerException while unboxing. items starts as an empty list, so an order built without
 * setItems iterates as empty.
 */
package com.ixrara.school.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null unless setToken is called; nothing else in the class assigns it.
     */
    private String token;

    public String getAddress() {
        return address;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public String getCreated() {
        return created;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getHelpBuy() {
        return helpBuy;
    }

    public List<OrderItemInfo> getItems() {
        return items;
    }

    public Integer getOid() {
        return oid;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getToken() {
        return token;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setHelpBuy(String helpBuy) {
        this.helpBuy = helpBuy;
    }

    public void setItems(List<OrderItemInfo> items) {
        this.items = items;
    }

    /**
     * Unboxes into the int field, so setOid(null) throws NullPointerException, and getOid with no
     * prior set returns 0.
     */
    public void setOid(Integer oid) {
        this.oid = oid;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Unboxes into a double field, so the total carries binary floating-point rounding, unlike the
     * BigDecimal costs in OrderItemInfo; null throws here too.
     */
    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private int oid;
    /**
     * orderStatus uses a plain int in both its getter and setter, unlike the other numeric
     * accessors, so it has no null case at all.
     */
    private int orderStatus;
    private int paymentType;
    private double totalCost;
    private int userId;
    private String userName;
    private String receiverName;
    private String receiverMobile;
    private int addressId;
    private String address;
    private String deliverTime;
    private String created;
    private String helpBuy;
    /**
     * Starts empty rather than null. setItems replaces the list object itself, and getItems
     * returns this same list, so changes made through it alter the order.
     */
    private List<OrderItemInfo> items = new ArrayList<OrderItemInfo>();

}
