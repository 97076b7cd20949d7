/*
 * Holds the integer IDs of the app's string resources under the 0x7f08 prefix; code turns one into
 * text with Resources.getString or passes it to calls such as TextView.setText(int) or
 * Toast.makeText, which resolve it for the current locale. Blank lines split the fields into
 * groups by name prefix, and each group mostly fills a contiguous block of values, from 0x00
 * (app_name) up to 0x8a (register_toast_sucess). Names such as toash and cancle are identifiers as
 * written, so a reference must copy them exactly.
 */
package com.ixrara.school.activities;

/**
 * 字符串
 */
public final class R$string {
	/**
	 * action_settings, app_name and hello_world hold 0x00 to 0x02, with app_name at 0x00;
	 * action_settings has the same name as R$id.action_settings but is a string, not a view ID.
	 */
	public static final int action_settings = 0x7f080001;
	public static final int app_name = 0x7f080000;
	public static final int hello_world = 0x7f080002;
	
	/**
	 * The subch_ strings use 0x03 to 0x08; subch_pulldown_ref (0x03) and subch_see_more (0x05) are
	 * lower than the entries declared just before them.
	 */
	public static final int subch_last_ref_time = 0x7f080004;
	public static final int subch_pulldown_ref = 0x7f080003;
	public static final int subch_loading = 0x7f080006;
	public static final int subch_see_more = 0x7f080005;
	public static final int subch_loosen_getmore = 0x7f080007;
	public static final int subch_data_load_beover = 0x7f080008;
	
	/**
	 * The edittext_ prompts (0x09, 0x0a) and the update_version_ strings (0x0b to 0x0d) follow in
	 * value order.
	 */
	public static final int edittext_empty_prompt = 0x7f080009;
	public static final int edittext_error_value_prompt = 0x7f08000a;
	
	public static final int update_version_title = 0x7f08000b;
	public static final int update_version_cancle = 0x7f08000c;
	public static final int update_version_downing = 0x7f08000d;
	
	/**
	 * The common_ group runs from 0x0e to 0x17 but is not listed in value order: common_cancle
	 * (0x11) precedes common_save (0x10), and common_delete (0x13) precedes common_send (0x12).
	 */
	public static final int common_prompt = 0x7f08000e;
	public static final int common_ok = 0x7f08000f;
	public static final int common_cancle = 0x7f080011;
	public static final int common_save = 0x7f080010;
	public static final int common_delete = 0x7f080013;
	public static final int common_send = 0x7f080012;
	public static final int common_empty = 0x7f080014;
	public static final int common_loading = 0x7f080015;
	public static final int common_update = 0x7f080016;
	public static final int common_auth_code = 0x7f080017;
	
	/**
	 * This second common_ block continues from 0x18 to 0x29 in listing order.
	 */
	public static final int common_get_auth_code = 0x7f080018;
	public static final int common_get_auth_code_again = 0x7f080019;
	public static final int common_next = 0x7f08001a;
	public static final int common_input_phone = 0x7f08001b;
	public static final int common_price_unit = 0x7f08001c;
	public static final int common_price = 0x7f08001d;
	public static final int common_updatever_none = 0x7f08001e;
	public static final int common_version_look = 0x7f08001f;
	public static final int common_toash_function_unopened = 0x7f080020;
	public static final int common_toash_phone_empty = 0x7f080021;
	public static final int common_toash_authcode_empty = 0x7f080022;
	public static final int common_toash_authcode_error = 0x7f080023;
	public static final int common_toash_psw_empty = 0x7f080024;
	public static final int common_toash_confirm_psw_empty = 0x7f080025;
	public static final int common_toash_different_psw = 0x7f080026;
	public static final int common_toash_internet_error = 0x7f080027;
	public static final int common_toash_send_success = 0x7f080028;
	public static final int common_toash_addadress_success = 0x7f080029;
	
	/**
	 * guide_label_go is 0x2e, which places it after the four main_label_ strings (0x2a to 0x2d) by
	 * value, though it is declared before them.
	 */
	public static final int guide_label_go = 0x7f08002e;
	
	public static final int main_label_home = 0x7f08002a;
	public static final int main_label_shop = 0x7f08002b;
	public static final int main_label_cart = 0x7f08002c;
	public static final int main_label_my = 0x7f08002d;
	
	/**
	 * The login_ (0x2f to 0x33), register_ (0x34 to 0x39) and psw_ (0x3a to 0x3e) groups each run
	 * in listing order.
	 */
	public static final int login_label = 0x7f08002f;
	public static final int login_label_phone = 0x7f080030;
	public static final int login_label_psw = 0x7f080031;
	public static final int login_label_forget_psw = 0x7f080032;
	public static final int login_toash_unempty = 0x7f080033;
	
	public static final int register_label = 0x7f080034;
	public static final int register_label_prompt = 0x7f080035;
	public static final int register_label_input_psw = 0x7f080036;
	public static final int register_label_conform_psw = 0x7f080037;
	public static final int register_label_agreement_prompt = 0x7f080038;
	public static final int register_label_agreement = 0x7f080039;
	
	public static final int psw_label_get = 0x7f08003a;
	public static final int psw_label_prompt = 0x7f08003b;
	public static final int psw_label_input_new_psw = 0x7f08003c;
	public static final int psw_label_confirm_new_psw = 0x7f08003d;
	public static final int psw_label_confirm_amend = 0x7f08003e;
	
	/**
	 * The home_ (0x3f to 0x44), shop_ (0x45 to 0x4b), cart_ (0x4c to 0x4f), my_ (0x50 to 0x57) and
	 * address_ (0x58 to 0x5d) groups continue the same way.
	 */
	public static final int home_label_student = 0x7f08003f;
	public static final int home_label_campus = 0x7f080040;
	public static final int home_label_qiang = 0x7f080041;
	public static final int home_label_miao = 0x7f080042;
	public static final int home_label_hui = 0x7f080043;
	public static final int home_label_song = 0x7f080044;
	
	public static final int shop_label_student_shop = 0x7f080045;
	public static final int shop_label_input_cart = 0x7f080046;
	public static final int shop_label_is_saled = 0x7f080047;
	public static final int shop_label_product_prompt = 0x7f080048;
	public static final int shop_label_product_from = 0x7f080049;
	public static final int shop_label_product_quantity = 0x7f08004a;
	public static final int shop_label_product_sold_quantity = 0x7f08004b;
	
	public static final int cart_label_heji = 0x7f08004c;
	public static final int cart_label_jiesuan = 0x7f08004d;
	public static final int cart_label_peisong_free = 0x7f08004e;
	public static final int cart_toash_del_product = 0x7f08004f;
	
	public static final int my_label_orderform = 0x7f080050;
	public static final int my_label_adress = 0x7f080051;
	public static final int my_label_contact = 0x7f080052;
	public static final int my_label_contact_qq = 0x7f080053;
	public static final int my_label_feedback = 0x7f080054;
	public static final int my_label_version = 0x7f080055;
	public static final int my_label_version_new = 0x7f080056;
	public static final int my_label_quit = 0x7f080057;
	
	public static final int address_label_phone_number = 0x7f080058;
	public static final int address_label_take_goods_address = 0x7f080059;
	public static final int address_label_area = 0x7f08005a;
	public static final int address_label_school = 0x7f08005b;
	public static final int address_label_detail_address = 0x7f08005c;
	public static final int address_label_info_is_ok = 0x7f08005d;
	
	/**
	 * The order_label_ group spans 0x5e to 0x7b; after the blank line, order_label_submit and
	 * order_label_note_hint add 0x7c and 0x7d.
	 */
	public static final int order_label_number = 0x7f08005e;
	public static final int order_label_total_prices = 0x7f08005f;
	public static final int order_label_place_time = 0x7f080060;
	public static final int order_label_pay_way = 0x7f080061;
	public static final int order_label_state = 0x7f080062;
	public static final int order_label_cancle_order = 0x7f080063;
	public static final int order_label_confirm_order = 0x7f080064;
	/**
	 * order_label_zfb, order_label_wx and order_label_hdfk (0x65 to 0x67) are separate strings
	 * from order_label_zhifubao, order_label_weixin and order_label_daofu (0x78 to 0x7a), so
	 * choosing one set over the other selects a different resource.
	 */
	public static final int order_label_zfb = 0x7f080065;
	public static final int order_label_wx = 0x7f080066;
	public static final int order_label_hdfk = 0x7f080067;
	/**
	 * order_label_cancle_toast_message and order_label_confirm_toast_message (0x68, 0x69) spell
	 * toast where the common_ names spell toash.
	 */
	public static final int order_label_cancle_toast_message = 0x7f080068;
	public static final int order_label_confirm_toast_message = 0x7f080069;
	public static final int order_label_item_infos  = 0x7f08006a;
	public static final int order_label_detail = 0x7f08006b;
	public static final int order_label_goods_man = 0x7f08006c;
	public static final int order_label_phone = 0x7f08006d;
	public static final int order_label_goods_address = 0x7f08006e;
	public static final int order_label_arrive_time = 0x7f08006f;
	public static final int order_label_other = 0x7f080070;
	public static final int order_label_confirm = 0x7f080071;
	public static final int order_label_take_goods_address = 0x7f080072;
	public static final int order_label_add_adress_prompt = 0x7f080073;
	public static final int order_label_get_goods_time = 0x7f080074;
	public static final int order_label_other_daimai = 0x7f080075;
	/**
	 * order_label_cart_total_prices (0x76) and order_label_total_prices (0x5f) are distinct
	 * strings despite their shared words.
	 */
	public static final int order_label_cart_total_prices = 0x7f080076;
	public static final int order_label_cart_pay_way = 0x7f080077;
	public static final int order_label_zhifubao = 0x7f080078;
	public static final int order_label_weixin = 0x7f080079;
	public static final int order_label_daofu = 0x7f08007a;
	public static final int order_label_not_dredge = 0x7f08007b;
	
	public static final int order_label_submit = 0x7f08007c;
	public static final int order_label_note_hint = 0x7f08007d;
	
	/**
	 * The alipay_ strings fill 0x7e to 0x87 in listing order.
	 */
	public static final int alipay_label_goods_name = 0x7f08007e;
	public static final int alipay_label_goods_des = 0x7f08007f;
	public static final int alipay_label_goods_price = 0x7f080080;
	public static final int alipay_label_goods_pay = 0x7f080081;
	public static final int alipay_label_goods_check = 0x7f080082;
	public static final int alipay_label_money = 0x7f080083;
	public static final int alipay_toash_pay_success = 0x7f080084;
	public static final int alipay_toash_pay_confirm = 0x7f080085;
	public static final int alipay_toash_pay_failed = 0x7f080086;
	public static final int alipay_toash_check_result =	0x7f080087;
	
	/**
	 * feedback_label (0x88) and feedback_toash_info_not_null (0x89) are followed by
	 * register_toast_sucess at 0x8a, the largest value, which is kept apart from the register_
	 * group at 0x34 to 0x39.
	 */
	public static final int feedback_label = 0x7f080088;
	public static final int feedback_toash_info_not_null = 0x7f080089;
	public static final int register_toast_sucess = 0x7f08008a;
}
