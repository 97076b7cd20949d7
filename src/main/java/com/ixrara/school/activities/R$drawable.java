/*
 * Lists the integer IDs of the app's drawable resources as public static final int fields under
 * the 0x7f02 prefix. The 129 names are declared in alphabetical order, and their values run
 * consecutively from 0x00 (adverties) to 0x80 (zhifubao), so each entry's low bits equal its
 * position in the list. Code passes these IDs to calls such as ImageView.setImageResource,
 * View.setBackgroundResource or Resources.getDrawable, which resolve them against the packaged
 * resources at run time.
 */
package com.ixrara.school.activities;

/**
 * 图片
 */
public final class R$drawable {
	public static final int adverties = 0x7f020000;
	/**
	 * The apptheme_ entries run from 0x01 to 0x31, and many names differ only in state words such
	 * as on, off, pressed, focused or disabled, so pick by exact name: a near miss still compiles.
	 */
	public static final int apptheme_activated_background_holo_light = 0x7f020001;
	public static final int apptheme_btn_check_holo_light = 0x7f020002;
	public static final int apptheme_btn_check_off_disabled_focused_holo_light = 0x7f020003;
	public static final int apptheme_btn_check_off_disabled_holo_light = 0x7f020004;
	public static final int apptheme_btn_check_off_focused_holo_light = 0x7f020005;
	public static final int apptheme_btn_check_off_holo_light = 0x7f020006;
	public static final int apptheme_btn_check_off_pressed_holo_light = 0x7f020007;
	public static final int apptheme_btn_check_on_disabled_focused_holo_light = 0x7f020008;
	public static final int apptheme_btn_check_on_disabled_holo_light = 0x7f020009;
	public static final int apptheme_btn_check_on_focused_holo_light = 0x7f02000a;
	public static final int apptheme_btn_check_on_holo_light = 0x7f02000b;
	public static final int apptheme_btn_check_on_pressed_holo_light = 0x7f02000c;
	public static final int apptheme_btn_default_disabled_focused_holo_light = 0x7f02000d;
	public static final int apptheme_btn_default_disabled_holo_light = 0x7f02000e;
	public static final int apptheme_btn_default_focused_holo_light = 0x7f02000f;
	public static final int apptheme_btn_default_holo_light = 0x7f020010;
	public static final int apptheme_btn_default_normal_holo_light = 0x7f020011;
	public static final int apptheme_btn_default_pressed_holo_light = 0x7f020012;
	/**
	 * apptheme_btn_radio_holo (0x13) and apptheme_btn_radio_holo_light (0x14) are separate
	 * drawables despite the shared stem.
	 */
	public static final int apptheme_btn_radio_holo = 0x7f020013;
	public static final int apptheme_btn_radio_holo_light = 0x7f020014;
	public static final int apptheme_btn_radio_off_disabled_focused_holo_light = 0x7f020015;
	public static final int apptheme_btn_radio_off_disabled_holo_light = 0x7f020016;
	public static final int apptheme_btn_radio_off_focused_holo_light = 0x7f020017;
	public static final int apptheme_btn_radio_off_holo_light = 0x7f020018;
	public static final int apptheme_btn_radio_off_pressed_holo_light = 0x7f020019;
	public static final int apptheme_btn_radio_on_disabled_focused_holo_light = 0x7f02001a;
	public static final int apptheme_btn_radio_on_disabled_holo_light = 0x7f02001b;
	public static final int apptheme_btn_radio_on_focused_holo_light = 0x7f02001c;
	public static final int apptheme_btn_radio_on_holo_light = 0x7f02001d;
	public static final int apptheme_btn_radio_on_pressed_holo_light = 0x7f02001e;
	public static final int apptheme_edit_text_holo_light = 0x7f02001f;
	public static final int apptheme_item_background_holo_light = 0x7f020020;
	/**
	 * apptheme_list_activated_holo, apptheme_list_focused_holo and apptheme_list_longpressed_holo
	 * lack the _light suffix that most apptheme_ names carry, so match the suffix exactly when
	 * referencing them.
	 */
	public static final int apptheme_list_activated_holo = 0x7f020021;
	public static final int apptheme_list_focused_holo = 0x7f020022;
	public static final int apptheme_list_longpressed_holo = 0x7f020023;
	public static final int apptheme_list_pressed_holo_light = 0x7f020024;
	public static final int apptheme_list_selector_background_transition_holo_light = 0x7f020025;
	public static final int apptheme_list_selector_disabled_holo_light = 0x7f020026;
	public static final int apptheme_list_selector_holo_light = 0x7f020027;
	public static final int apptheme_spinner_background_holo_light = 0x7f020028;
	public static final int apptheme_spinner_default_holo_light = 0x7f020029;
	public static final int apptheme_spinner_disabled_holo_light = 0x7f02002a;
	public static final int apptheme_spinner_focused_holo_light = 0x7f02002b;
	public static final int apptheme_spinner_pressed_holo_light = 0x7f02002c;
	public static final int apptheme_textfield_activated_holo_light = 0x7f02002d;
	public static final int apptheme_textfield_default_holo_light = 0x7f02002e;
	public static final int apptheme_textfield_disabled_focused_holo_light = 0x7f02002f;
	public static final int apptheme_textfield_disabled_holo_light = 0x7f020030;
	public static final int apptheme_textfield_focused_holo_light = 0x7f020031;
	/**
	 * beijign follows the apptheme_ run at 0x32, and values keep counting up by one per entry in
	 * name order.
	 */
	public static final int beijign = 0x7f020032;
	public static final int bg_transparent = 0x7f020033;
	public static final int chanping = 0x7f020034;
	public static final int chengyuan = 0x7f020035;
	public static final int dangqianbanben = 0x7f020036;
	public static final int dingwei = 0x7f020037;
	public static final int dizhiguanli = 0x7f020038;
	/**
	 * The six draw_ entries hold 0x39 to 0x3e, and their value order again matches their name
	 * order.
	 */
	public static final int draw_bg_circle_bead_white = 0x7f020039;
	public static final int draw_btn_bead_gray = 0x7f02003a;
	public static final int draw_btn_bead_yellow = 0x7f02003b;
	public static final int draw_btn_circle_bead_gray = 0x7f02003c;
	public static final int draw_btn_circle_bead_red = 0x7f02003d;
	public static final int draw_circle_orange = 0x7f02003e;
	/**
	 * fanghuijian (0x3f) and fanhuijian (0x40) differ by one letter and are distinct drawables;
	 * using one for the other still builds but shows the other image.
	 */
	public static final int fanghuijian = 0x7f02003f;
	public static final int fanhuijian = 0x7f020040;
	public static final int foucedsliding = 0x7f020041;
	/**
	 * gouwuche, gouwuche1 and gouwuche2 are three separate IDs, 0x42 to 0x44; the name without a
	 * digit is not an alias for either numbered one.
	 */
	public static final int gouwuche = 0x7f020042;
	public static final int gouwuche1 = 0x7f020043;
	public static final int gouwuche2 = 0x7f020044;
	public static final int guanggao1 = 0x7f020045;
	public static final int guanggao2 = 0x7f020046;
	/**
	 * guide1 and guide2 (0x47, 0x48) are followed by guidepointfocused and guidepointunfocused
	 * (0x49, 0x4a), each its own resource.
	 */
	public static final int guide1 = 0x7f020047;
	public static final int guide2 = 0x7f020048;
	public static final int guidepointfocused = 0x7f020049;
	public static final int guidepointunfocused = 0x7f02004a;
	public static final int hongyuan = 0x7f02004b;
	public static final int hui = 0x7f02004c;
	public static final int huiseyuan = 0x7f02004d;
	public static final int huiyuan = 0x7f02004e;
	public static final int huodaofukuang = 0x7f02004f;
	/**
	 * ic_launcher sits at 0x50 in the middle of the list only because entries are ordered by name.
	 */
	public static final int ic_launcher = 0x7f020050;
	public static final int icon_delete = 0x7f020051;
	/**
	 * These iv_ names look like the view IDs in R$id, but they are drawable IDs under 0x7f02, and
	 * findViewById finds no view by them.
	 */
	public static final int iv_add = 0x7f020052;
	public static final int iv_back_blue = 0x7f020053;
	public static final int iv_cache = 0x7f020054;
	public static final int iv_et = 0x7f020055;
	public static final int iv_forward_blue = 0x7f020056;
	public static final int iv_forward_white = 0x7f020057;
	public static final int iv_sub = 0x7f020058;
	/**
	 * jia, jiahao, jian and jianhao are four distinct entries, 0x59 to 0x5c, that share stems.
	 */
	public static final int jia = 0x7f020059;
	public static final int jiahao = 0x7f02005a;
	public static final int jian = 0x7f02005b;
	public static final int jianhao = 0x7f02005c;
	public static final int jutidizhi = 0x7f02005d;
	public static final int kuang1 = 0x7f02005e;
	public static final int kuang2 = 0x7f02005f;
	public static final int kuang3 = 0x7f020060;
	public static final int lianxiwomen = 0x7f020061;
	public static final int lijisonghuo = 0x7f020062;
	public static final int lijitiyan = 0x7f020063;
	/**
	 * listview_load_more_selected (0x65) and listview_load_more_selector (0x66) differ only in
	 * their last letters.
	 */
	public static final int listview_divider = 0x7f020064;
	public static final int listview_load_more_selected = 0x7f020065;
	public static final int listview_load_more_selector = 0x7f020066;
	public static final int listview_refresh_arrow = 0x7f020067;
	public static final int losefouce = 0x7f020068;
	public static final int miao = 0x7f020069;
	/**
	 * msp_demo_title (0x6a) and msp_demo_title_bg (0x6b) are two separate resources.
	 */
	public static final int msp_demo_title = 0x7f02006a;
	public static final int msp_demo_title_bg = 0x7f02006b;
	public static final int qiang = 0x7f02006c;
	public static final int shouhuodizhi = 0x7f02006d;
	public static final int shoujihaoma = 0x7f02006e;
	/**
	 * Numbered pairs such as shouye1 and shouye2, wode1 and wode2, and yidonchaoshi1 and
	 * yidonchaoshi2 each hold two consecutive IDs, so changing the digit selects the sibling
	 * image.
	 */
	public static final int shouye1 = 0x7f02006f;
	public static final int shouye2 = 0x7f020070;
	public static final int song = 0x7f020071;
	public static final int tuichu = 0x7f020072;
	public static final int weixingpng = 0x7f020073;
	public static final int welcome = 0x7f020074;
	public static final int welcome_guide = 0x7f020075;
	public static final int wode1 = 0x7f020076;
	public static final int wode2 = 0x7f020077;
	public static final int wodedingdan = 0x7f020078;
	public static final int xuanzesanjiao = 0x7f020079;
	public static final int xuexiaomingcheng = 0x7f02007a;
	public static final int yidonchaoshi1 = 0x7f02007b;
	public static final int yidonchaoshi2 = 0x7f02007c;
	public static final int yijianfangkui = 0x7f02007d;
	public static final int yinglingtubiao = 0x7f02007e;
	public static final int yuandian = 0x7f02007f;
	/**
	 * zhifubao, at 0x80, is both the last name and the largest value in the class.
	 */
	public static final int zhifubao = 0x7f020080;
}
