/*
 * Holds the integer IDs of the app's style and theme resources under the 0x7f07 prefix, with
 * values 0x00 to 0x13; a theme ID such as AppTheme is what Activity.setTheme takes.
 */
package com.ixrara.school.activities;

/**
 * 主题样式
 */
public final class R$style {
	public static final int wrap_wrap = 0x7f070000;
	public static final int wrap_match = 0x7f070001;
	public static final int match_wrap = 0x7f070002;
	public static final int match_match = 0x7f070003;
	public static final int h_line = 0x7f070004;
	public static final int v_line = 0x7f070005;
	public static final int AppBaseTheme = 0x7f070006;
	public static final int AppTheme = 0x7f070007;
	public static final int tv_white_20_style = 0x7f070008;
	public static final int tv_white_18_style = 0x7f070009;
	public static final int tv_black_16_style = 0x7f07000a;
	public static final int tv_black_16_style_2 = 0x7f07000b;
	public static final int et_black_16_style = 0x7f07000c;
	public static final int btn_white_16_style = 0x7f07000e;
	public static final int btn_white_16_style2 = 0x7f07000f;
	/**
	 * rb_style (0x0d) is below btn_white_16_style (0x0e) although declared after it, and
	 * checkbox_draw_right_style (0x10) is below checkbox_draw_left_style (0x11).
	 */
	public static final int rb_style = 0x7f07000d;
	public static final int checkbox_draw_left_style = 0x7f070011;
	public static final int checkbox_draw_right_style = 0x7f070010;
	public static final int spinner_style = 0x7f070012;
	public static final int dot_style = 0x7f070013;
}
