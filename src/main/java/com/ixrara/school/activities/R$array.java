/*
 * Holds the IDs of three array resources under the 0x7f09 prefix, which code reads through
 * Resources by these values.
 */
package com.ixrara.school.activities;

/**
 * 数组
 */
public final class R$array {
	public static final int address_area = 0x7f090000;
	public static final int address_school = 0x7f090001;
	public static final int order_array_goods_times = 0x7f090002;
}
