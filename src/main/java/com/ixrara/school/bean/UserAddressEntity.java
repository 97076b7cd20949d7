package com.ixrara.school.bean;

/**
 * A receiving address of the user; isDefault is "1" for the default one.
 */
public class UserAddressEntity {
	/**
	 * Filled only by reflection. userId has no getter.
	 */
	private int addressId;
	private int userId;
	private String mobile;
	private String address;
	private String area;
	private String school;
	/**
	 * Text. CartOrderActivity compares it with "1", so any other value, or null, is not default.
	 */
	private String isDefault;
	public int getAddressId() {
		return addressId;
	}
	public String getMobile() {
		return mobile;
	}
	public String getAddress() {
		return address;
	}
	public String getArea() {
		return area;
	}
	public String getSchool() {
		return school;
	}
	public String getIsDefault() {
		return isDefault;
	}
}
