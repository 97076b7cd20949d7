package com.ixrara.school.bean;

/**
 * Verification code answer: the code sent to the phone and the token the next step sends back.
 */
public class SMSBeanAnalysis extends BaseEntityAnalysis{
	/**
	 * ret and msg are inherited from BaseEntityAnalysis.
	 */
	private String code;
	private String token;
	public String getCode() {
		return code;
	}
	public String getToken() {
		return token;
	}
}
