package com.ixrara.school.bean;

/**
 * Login answer: the user's id and the token later requests send.
 */
public class TokenResponseBeanAnalysis extends BaseEntityAnalysis{
	/**
	 * An int, so a uid absent from the answer stays 0.
	 */
	private int uid;
	private String token;
	public int getUid() {
		return uid;
	}
	public String getToken() {
		return token;
	}
}
