/*
 * Collects the integer IDs of the app's dimension resources, each a public static final int under
 * the 0x7f06 prefix. Code resolves one at run time through Resources, for example
 * getDimensionPixelSize, which returns a pixel size for the current display, so the constant
 * itself carries no size. The fields form height_, width_, size_, margin_ and padding_ families
 * plus two activity margins. The first 112 entries, from activity_horizontal_margin to padding_90,
 * take consecutive values 0x00 to 0x6f in listing order; the last seven hold 0x70 to 0x76, which
 * are not in listing order.
 */
package com.ixrara.school.activities;

/**
 * 尺寸
 */
public final class R$dimen {
	/**
	 * activity_horizontal_margin and activity_vertical_margin take 0x00 and 0x01, ahead of every
	 * numbered family.
	 */
	public static final int activity_horizontal_margin = 0x7f060000;
	public static final int activity_vertical_margin = 0x7f060001;
	/**
	 * The number in a name such as height_1 is only part of the identifier; the resolved size is
	 * whatever the resource defines, and the constant's value, here 0x02, has no relation to the
	 * suffix.
	 */
	public static final int height_1 = 0x7f060002;
	public static final int height_2 = 0x7f060003;
	public static final int height_3 = 0x7f060004;
	public static final int height_4 = 0x7f060005;
	public static final int height_5 = 0x7f060006;
	public static final int height_6 = 0x7f060007;
	public static final int height_7 = 0x7f060008;
	public static final int height_8 = 0x7f060009;
	public static final int height_9 = 0x7f06000a;
	/**
	 * height_10 is 0x0b and height_20 follows at 0x0c; height_15 is not in this run and appears
	 * near the end with 0x70.
	 */
	public static final int height_10 = 0x7f06000b;
	public static final int height_20 = 0x7f06000c;
	public static final int height_25 = 0x7f06000d;
	public static final int height_30 = 0x7f06000e;
	public static final int height_32 = 0x7f06000f;
	public static final int height_35 = 0x7f060010;
	public static final int height_40 = 0x7f060011;
	public static final int height_45 = 0x7f060012;
	public static final int height_48 = 0x7f060013;
	public static final int height_60 = 0x7f060014;
	public static final int height_70 = 0x7f060015;
	public static final int height_90 = 0x7f060016;
	public static final int height_108 = 0x7f060017;
	public static final int height_110 = 0x7f060018;
	public static final int height_150 = 0x7f060019;
	public static final int height_180 = 0x7f06001a;
	/**
	 * width_1 to width_200 occupy 0x1b to 0x31; width_15, width_90 and width_120 lie outside this
	 * run at 0x72, 0x73 and 0x74.
	 */
	public static final int width_1 = 0x7f06001b;
	public static final int width_2 = 0x7f06001c;
	public static final int width_3 = 0x7f06001d;
	public static final int width_4 = 0x7f06001e;
	public static final int width_5 = 0x7f06001f;
	public static final int width_6 = 0x7f060020;
	public static final int width_7 = 0x7f060021;
	public static final int width_8 = 0x7f060022;
	public static final int width_9 = 0x7f060023;
	public static final int width_10 = 0x7f060024;
	public static final int width_16 = 0x7f060025;
	public static final int width_20 = 0x7f060026;
	public static final int width_25 = 0x7f060027;
	public static final int width_30 = 0x7f060028;
	public static final int width_40 = 0x7f060029;
	public static final int width_50 = 0x7f06002a;
	public static final int width_60 = 0x7f06002b;
	public static final int width_70 = 0x7f06002c;
	public static final int width_80 = 0x7f06002d;
	public static final int width_100 = 0x7f06002e;
	public static final int width_150 = 0x7f06002f;
	public static final int width_180 = 0x7f060030;
	public static final int width_200 = 0x7f060031;
	/**
	 * size_1 to size_24 occupy 0x32 to 0x44, and no size_ entry appears in the tail.
	 */
	public static final int size_1 = 0x7f060032;
	public static final int size_2 = 0x7f060033;
	public static final int size_3 = 0x7f060034;
	public static final int size_4 = 0x7f060035;
	public static final int size_5 = 0x7f060036;
	public static final int size_6 = 0x7f060037;
	public static final int size_7 = 0x7f060038;
	public static final int size_8 = 0x7f060039;
	public static final int size_9 = 0x7f06003a;
	public static final int size_10 = 0x7f06003b;
	public static final int size_12 = 0x7f06003c;
	public static final int size_14 = 0x7f06003d;
	public static final int size_15 = 0x7f06003e;
	public static final int size_16 = 0x7f06003f;
	public static final int size_18 = 0x7f060040;
	public static final int size_20 = 0x7f060041;
	public static final int size_22 = 0x7f060042;
	public static final int size_23 = 0x7f060043;
	public static final int size_24 = 0x7f060044;
	/**
	 * margin_1 to margin_60 occupy 0x45 to 0x5a; margin_30 and margin_70 sit in the tail at 0x75
	 * and 0x76.
	 */
	public static final int margin_1 = 0x7f060045;
	public static final int margin_2 = 0x7f060046;
	public static final int margin_3 = 0x7f060047;
	public static final int margin_4 = 0x7f060048;
	public static final int margin_5 = 0x7f060049;
	public static final int margin_6 = 0x7f06004a;
	public static final int margin_7 = 0x7f06004b;
	public static final int margin_8 = 0x7f06004c;
	public static final int margin_9 = 0x7f06004d;
	public static final int margin_10 = 0x7f06004e;
	public static final int margin_11 = 0x7f06004f;
	public static final int margin_12 = 0x7f060050;
	public static final int margin_13 = 0x7f060051;
	public static final int margin_14 = 0x7f060052;
	public static final int margin_15 = 0x7f060053;
	public static final int margin_16 = 0x7f060054;
	public static final int margin_17 = 0x7f060055;
	public static final int margin_18 = 0x7f060056;
	public static final int margin_19 = 0x7f060057;
	public static final int margin_20 = 0x7f060058;
	public static final int margin_40 = 0x7f060059;
	public static final int margin_60 = 0x7f06005a;
	/**
	 * padding_1 to padding_90 occupy 0x5b to 0x6f and close the consecutive run; there is no
	 * padding_ entry in the tail.
	 */
	public static final int padding_1 = 0x7f06005b;
	public static final int padding_2 = 0x7f06005c;
	public static final int padding_3 = 0x7f06005d;
	public static final int padding_4 = 0x7f06005e;
	public static final int padding_5 = 0x7f06005f;
	public static final int padding_6 = 0x7f060060;
	public static final int padding_7 = 0x7f060061;
	public static final int padding_8 = 0x7f060062;
	public static final int padding_9 = 0x7f060063;
	public static final int padding_10 = 0x7f060064;
	public static final int padding_11 = 0x7f060065;
	public static final int padding_12 = 0x7f060066;
	public static final int padding_13 = 0x7f060067;
	public static final int padding_14 = 0x7f060068;
	public static final int padding_15 = 0x7f060069;
	public static final int padding_20 = 0x7f06006a;
	public static final int padding_30 = 0x7f06006b;
	public static final int padding_40 = 0x7f06006c;
	public static final int padding_50 = 0x7f06006d;
	public static final int padding_70 = 0x7f06006e;
	public static final int padding_90 = 0x7f06006f;
	/**
	 * From here, listing order and value order differ: the five lines read 0x70, 0x73, 0x71, 0x74,
	 * 0x72 before 0x75 and 0x76, so a value cannot be guessed from its position.
	 */
	public static final int height_15 = 0x7f060070;
	public static final int width_90 = 0x7f060073;
	public static final int height_80 = 0x7f060071;
	public static final int width_120 = 0x7f060074;
	public static final int width_15 = 0x7f060072;
	public static final int margin_30 = 0x7f060075;
	/**
	 * margin_70, at 0x76, is the largest value in the class.
	 */
	public static final int margin_70 = 0x7f060076;
}
