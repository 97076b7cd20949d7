/*
 * Declares the integer IDs of views and items in the app's resources, each a public static final
 * int under the 0x7f0b prefix, looked up at run time with findViewById on an Activity or View.
 * findViewById searches only the hierarchy it is called on and returns null when no view there has
 * the ID, so an ID from a layout that is not inflated yields null rather than an error. Entries
 * are grouped by name prefix, not sorted; values range from 0x00 (head_contentLayout) to 0xb7
 * (action_settings), and each group mostly fills a contiguous block of values.
 */
package com.ixrara.school.activities;

/**
 * 控件 ID
 */
public final class R$id {
	public static final int ScrollLayout = 0x7f0b000b;
	/**
	 * action_settings (0xb7) is the largest value here and shares its name with
	 * R$string.action_settings (0x7f080001); they are different resource types with different
	 * values, so one cannot stand in for the other.
	 */
	public static final int action_settings = 0x7f0b00b7;
	/**
	 * iv_guide_start, llayout and app_start_view take 0x0c to 0x0e, directly after mainRLayout
	 * (0x0a) and ScrollLayout (0x0b).
	 */
	public static final int iv_guide_start = 0x7f0b000c;
	public static final int llayout = 0x7f0b000d;
	public static final int app_start_view = 0x7f0b000e;
	public static final int mainRLayout = 0x7f0b000a;
	/**
	 * lrl_main_bottom (0x3f) is followed by four lrl_main_ and tv_main_ pairs whose values
	 * alternate from 0x40 to 0x47, and lrl_main_content ends the group at 0x48.
	 */
	public static final int lrl_main_bottom = 0x7f0b003f;
	public static final int lrl_main_one = 0x7f0b0040;
	public static final int tv_main_one = 0x7f0b0041;
	public static final int lrl_main_two = 0x7f0b0042;
	public static final int tv_main_two = 0x7f0b0043;
	public static final int lrl_main_three = 0x7f0b0044;
	public static final int tv_main_three = 0x7f0b0045;
	public static final int lrl_main_four = 0x7f0b0046;
	public static final int tv_main_four = 0x7f0b0047;
	public static final int lrl_main_content = 0x7f0b0048;
	/**
	 * loading_layout (0x09) is declared before load_more_view (0x07) and load_more_tv (0x08),
	 * though its value is higher.
	 */
	public static final int loading_layout = 0x7f0b0009;
	public static final int load_more_view = 0x7f0b0007;
	public static final int load_more_tv = 0x7f0b0008;
	/**
	 * The head_ IDs take 0x00 and 0x02 to 0x06; 0x01 belongs to frameLayout1, which is declared
	 * much further down.
	 */
	public static final int head_contentLayout = 0x7f0b0000;
	public static final int head_arrowImageView = 0x7f0b0002;
	public static final int head_progressBar = 0x7f0b0003;
	public static final int head_ll = 0x7f0b0004;
	public static final int head_tipsTextView = 0x7f0b0005;
	public static final int head_lastUpdatedTextView = 0x7f0b0006;
	/**
	 * The cart item IDs span 0x0f to 0x15; tv_cart_item_price (0x13) is below
	 * tv_cart_item_market_price (0x14) though listed after it.
	 */
	public static final int cb_cart_item = 0x7f0b000f;
	public static final int iv_cart_item_icon = 0x7f0b0010;
	public static final int tv_cart_item_title = 0x7f0b0011;
	public static final int tv_cart_item_unit = 0x7f0b0012;
	public static final int tv_cart_item_market_price = 0x7f0b0014;
	public static final int tv_cart_item_price = 0x7f0b0013;
	public static final int etas_cart_item_pay_count = 0x7f0b0015;
	/**
	 * The IDs from tv_addressadd to tv_order_goods_total fill 0x16 to 0x25, but iv_1, et and iv_2
	 * (0x23 to 0x25) are listed before btn_order_submit (0x22).
	 */
	public static final int tv_addressadd = 0x7f0b0016;
	public static final int ll_address = 0x7f0b0017;
	public static final int rg_address = 0x7f0b0018;
	public static final int tv_editaddress = 0x7f0b0019;
	public static final int sn_receivegoods = 0x7f0b001a;
	public static final int et_buyhelp = 0x7f0b001b;
	public static final int ll_images = 0x7f0b001c;
	public static final int iv_1 = 0x7f0b0023;
	public static final int et = 0x7f0b0024;
	public static final int iv_2 = 0x7f0b0025;
	public static final int btn_order_submit = 0x7f0b0022;
	/**
	 * rg_zf (0x1e) is declared after rb_zfb, rb_weixin and rb_hdfk (0x1f to 0x21) yet holds the
	 * lower value.
	 */
	public static final int rb_zfb = 0x7f0b001f;
	public static final int rb_weixin = 0x7f0b0020;
	public static final int rb_hdfk = 0x7f0b0021;
	public static final int rg_zf = 0x7f0b001e;
	public static final int tv_order_goods_total = 0x7f0b001d;
	/**
	 * rl_content is listed here, but its value 0x98 lies inside the block from name (0x97) to
	 * etas_content_pay_count (0xa0).
	 */
	public static final int rl_content = 0x7f0b0098;
	public static final int img_advertising = 0x7f0b0050;
	public static final int vp_adverties = 0x7f0b0051;
	public static final int v_dot0 = 0x7f0b0052;
	public static final int v_dot1 = 0x7f0b0053;
	public static final int tv_home_qiang = 0x7f0b0054;
	public static final int tv_home_miao = 0x7f0b0055;
	public static final int tv_home_hui = 0x7f0b0056;
	public static final int tv_home_song = 0x7f0b0057;
	public static final int iv_home_guanggao1 = 0x7f0b0058;
	public static final int iv_home_guanggao2 = 0x7f0b0059;
	/**
	 * The tv_my_ and btn_my_ IDs hold 0x5a to 0x62, with ll_version (0x5f), declared last, falling
	 * between tv_my_feedback and btn_my_version.
	 */
	public static final int tv_my_orderform = 0x7f0b005a;
	public static final int tv_my_address = 0x7f0b005b;
	public static final int tv_my_contact = 0x7f0b005c;
	public static final int tv_my_contact_qq = 0x7f0b005d;
	public static final int tv_my_feedback = 0x7f0b005e;
	public static final int btn_my_version = 0x7f0b0060;
	public static final int btn_my_version_new = 0x7f0b0061;
	public static final int btn_my_quit = 0x7f0b0062;
	public static final int ll_version = 0x7f0b005f;
	/**
	 * elv_shop (0x64) is declared before lrl_shop_1 (0x63); these lines mix the block 0x63 to 0x6a
	 * with the cart IDs lv_cart to tv_cart_peisong, 0x49 to 0x4f.
	 */
	public static final int elv_shop = 0x7f0b0064;
	public static final int lrl_shop_1 = 0x7f0b0063;
	public static final int rl_shop_bottom = 0x7f0b0067;
	public static final int tv_shop_cart_num = 0x7f0b0069;
	public static final int lrl_shop_2 = 0x7f0b0065;
	public static final int iv_gouwuche = 0x7f0b0068;
	public static final int tv_shop_price = 0x7f0b006a;
	public static final int btn_cart_jiesuan = 0x7f0b004b;
	public static final int lv_shop_content = 0x7f0b0066;
	public static final int lv_cart = 0x7f0b0049;
	public static final int cb_cart_total = 0x7f0b004a;
	public static final int tv_cart_real_price = 0x7f0b004d;
	public static final int tv_cart_market_price = 0x7f0b004e;
	public static final int tv_cart_peisong = 0x7f0b004f;
	public static final int tv_cart_heji = 0x7f0b004c;
	/**
	 * The psw IDs and the feedback IDs interleave in listing: et_feedback and btn_feedback are
	 * 0x26 and 0x27, and the psw block runs from rl_psw_step1 at 0x28 to btn_psw_confirm at 0x34.
	 */
	public static final int btn_psw_get_code = 0x7f0b002d;
	public static final int btn_psw_next = 0x7f0b002e;
	public static final int tv_psw_prompt = 0x7f0b0029;
	public static final int btn_feedback = 0x7f0b0027;
	public static final int et_feedback = 0x7f0b0026;
	public static final int rl_psw_step1 = 0x7f0b0028;
	public static final int lrl_psw = 0x7f0b002b;
	public static final int et_psw_auth_code = 0x7f0b002c;
	public static final int btn_psw_confirm = 0x7f0b0034;
	public static final int tv_psw1 = 0x7f0b0030;
	public static final int et_psw_psw1 = 0x7f0b0031;
	public static final int tv_psw2 = 0x7f0b0032;
	public static final int et_psw_psw2 = 0x7f0b0033;
	public static final int rl_psw_step2 = 0x7f0b002f;
	public static final int et_psw_phone = 0x7f0b002a;
	/**
	 * iv_image, tv_title and tv_message take 0x35 to 0x37, ll_layout is 0x38, and bt_cancel (0x39)
	 * is below bt_ok (0x3a) though listed after it; the login IDs follow at 0x3b to 0x3e.
	 */
	public static final int ll_layout = 0x7f0b0038;
	public static final int et_login_phone = 0x7f0b003b;
	public static final int et_login_psw = 0x7f0b003c;
	public static final int tv_login_forget_psw = 0x7f0b003e;
	public static final int btn_login = 0x7f0b003d;
	public static final int iv_image = 0x7f0b0035;
	public static final int tv_title = 0x7f0b0036;
	public static final int tv_message = 0x7f0b0037;
	public static final int bt_ok = 0x7f0b003a;
	public static final int bt_cancel = 0x7f0b0039;
	/**
	 * The register IDs fill 0x89 to 0x96, from rl_register_step1 at 0x89 to wv_register_agreement
	 * at 0x96.
	 */
	public static final int et_register_phone = 0x7f0b008b;
	public static final int tv_register_prompt = 0x7f0b008a;
	public static final int rl_register_step1 = 0x7f0b0089;
	public static final int lrl_register = 0x7f0b008c;
	public static final int btn_register_get_code = 0x7f0b008e;
	public static final int btn_register_next = 0x7f0b008f;
	public static final int et_register_auth_code = 0x7f0b008d;
	public static final int rl_register_step2 = 0x7f0b0090;
	public static final int et_register_psw1 = 0x7f0b0091;
	public static final int et_register_psw2 = 0x7f0b0092;
	public static final int btn_register = 0x7f0b0093;
	public static final int tv_register_agreement1 = 0x7f0b0094;
	public static final int tv_register_agreement2 = 0x7f0b0095;
	public static final int wv_register_agreement = 0x7f0b0096;
	/**
	 * name (0x97) starts this block, which runs to etas_content_pay_count at 0xa0, even though it
	 * is declared after the tv_content_ entries.
	 */
	public static final int iv_content_icon = 0x7f0b0099;
	public static final int tv_content_title = 0x7f0b009b;
	public static final int tv_content_unit = 0x7f0b009c;
	public static final int tv_content_price = 0x7f0b009d;
	public static final int tv_content_oldprice = 0x7f0b009e;
	public static final int tv_content_issaled = 0x7f0b009a;
	public static final int name = 0x7f0b0097;
	public static final int etas_content_pay_count = 0x7f0b00a0;
	public static final int btn_content_input_cart = 0x7f0b009f;
	public static final int iv_product_icon = 0x7f0b00a2;
	/**
	 * group (0xa1) is the lowest value of the product block, which runs to btn_product_cancle at
	 * 0xab.
	 */
	public static final int group = 0x7f0b00a1;
	public static final int tv_product_title = 0x7f0b00a3;
	public static final int tv_product_quantity = 0x7f0b00a5;
	public static final int tv_product_sold_quantity = 0x7f0b00a6;
	public static final int tv_product_market_price = 0x7f0b00a8;
	public static final int tv_product_real_price = 0x7f0b00a7;
	public static final int tv_product_from = 0x7f0b00a4;
	public static final int etas_product_pay_count = 0x7f0b00a9;
	public static final int btn_product_input_cart = 0x7f0b00aa;
	public static final int btn_product_cancle = 0x7f0b00ab;
	/**
	 * Three title-bar variants each contribute left, title and right IDs: titlebariviv takes 0xac
	 * to 0xae, titlebarivtv 0xaf to 0xb1 and titlebartv 0xb2 to 0xb4, and their stems mirror the
	 * titlebar_ layouts in R$layout.
	 */
	public static final int iv_titlebariviv_left = 0x7f0b00ac;
	public static final int tv_titlebariviv_title = 0x7f0b00ad;
	public static final int iv_titlebariviv_right = 0x7f0b00ae;
	public static final int iv_titlebarivtv_left = 0x7f0b00af;
	public static final int tv_titlebarivtv_title = 0x7f0b00b0;
	public static final int tv_titlebarivtv_right = 0x7f0b00b1;
	public static final int tv_titlebartv_left = 0x7f0b00b2;
	public static final int tv_titlebartv_title = 0x7f0b00b3;
	public static final int tv_titlebartv_right = 0x7f0b00b4;
	public static final int pb_downing = 0x7f0b00b5;
	public static final int tv_progress = 0x7f0b00b6;
	/**
	 * frameLayout1 holds 0x01, filling the gap in the head_ block near the top of the class.
	 */
	public static final int frameLayout1 = 0x7f0b0001;
	public static final int pay = 0x7f0b0087;
	public static final int check = 0x7f0b0088;
	/**
	 * The entries from lv_order_form to tv_order_other cover 0x73 to 0x86 in no ascending listing
	 * order, and pay and check (0x87, 0x88) lead up to the register block.
	 */
	public static final int lv_order_form = 0x7f0b0082;
	public static final int tv_orderstatus = 0x7f0b007f;
	public static final int tv_ordercancle = 0x7f0b0080;
	public static final int tv_orderconfirm = 0x7f0b0081;
	public static final int product_subject = 0x7f0b0083;
	public static final int product_describe = 0x7f0b0084;
	public static final int product_price = 0x7f0b0085;
	public static final int product_price_unit = 0x7f0b0086;
	public static final int ll_gallery = 0x7f0b007d;
	public static final int first_layout23 = 0x7f0b007c;
	public static final int tv_paymenttype = 0x7f0b007e;
	public static final int tv_createdtime = 0x7f0b007b;
	public static final int tv_orderid = 0x7f0b0079;
	public static final int tv_totalprices = 0x7f0b007a;
	public static final int tv_order_total_prices = 0x7f0b0077;
	public static final int tv_order_arrive_time = 0x7f0b0076;
	public static final int tv_order_time = 0x7f0b0075;
	public static final int tv_order_goods_address = 0x7f0b0073;
	public static final int tv_order_pay_way = 0x7f0b0074;
	public static final int tv_order_other = 0x7f0b0078;
	/**
	 * The address IDs take 0x6b to 0x6f, and the tv_order_ entries after them take 0x70 to 0x72,
	 * just before tv_order_goods_address (0x73).
	 */
	public static final int et_address_phone = 0x7f0b006b;
	public static final int et_address_take_goods_address = 0x7f0b006e;
	public static final int sp_area = 0x7f0b006c;
	public static final int sp_school = 0x7f0b006d;
	public static final int btn_address_ok = 0x7f0b006f;
	public static final int tv_order_num = 0x7f0b0070;
	public static final int tv_order_goods_man = 0x7f0b0071;
	public static final int tv_order_phone = 0x7f0b0072;
}
