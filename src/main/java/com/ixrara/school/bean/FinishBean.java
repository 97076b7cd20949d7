package com.ixrara.school.bean;

/**
 * The app-security server's answer; ret is kept as text.
 */
public class FinishBean {
	/**
	 * Text here, unlike the int ret of BaseEntityAnalysis, so compare it as a string.
	 */
	private String ret;
	public String getRet() {
		return ret;
	}
}
