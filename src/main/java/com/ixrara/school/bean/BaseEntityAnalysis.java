package com.ixrara.school.bean;

/**
 * Result code and message that every response of the store API carries.
 */
public class BaseEntityAnalysis {
	/**
	 * No setters: only reflection, such as JSON parsing, fills these fields.
	 */
	private int ret;
	private String msg;
	public int getRet() {
		return ret;
	}
	public String getMsg() {
		return msg;
	}

}
