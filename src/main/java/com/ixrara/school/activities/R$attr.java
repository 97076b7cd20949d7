/*
 * Holds the IDs of three custom attributes; R$styleable.DecimalEditText lists them in ascending
 * value order at offsets 2 to 4.
 */
package com.ixrara.school.activities;

public final class R$attr {
	/**
     *  是否能为空
	 */
	public static final int can_empty = 0x7f010002;
	/**
     * 最大数字
	 */
	public static final int max_num = 0x7f010000;
	/**
     * 最小数字
	 */
	public static final int min_num = 0x7f010001;
}
