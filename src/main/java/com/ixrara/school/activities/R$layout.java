/*
 * Holds the integer IDs of the app's layout resources under the 0x7f03 prefix; they are passed to
 * Activity.setContentView or LayoutInflater.inflate to build a view tree. The 37 entries use every
 * value from 0x00 to 0x24 exactly once, and the values follow alphabetical name order, from
 * activity_listview_head at 0x00 to update_version at 0x24, even though the fields are not
 * declared in that order.
 */
package com.ixrara.school.activities;

/**
 * 布局
 */
public final class R$layout {
	public static final int activity_main = 0x7f030002;
	public static final int app_start = 0x7f030004;
	public static final int app_guide = 0x7f030003;
	public static final int activity_listview_head = 0x7f030000;
	public static final int activity_listview_loadmore = 0x7f030001;
	/**
	 * main (0x0f) and activity_main (0x02) are distinct layouts, and R$menu.main shares the name
	 * main but is a different resource type.
	 */
	public static final int main = 0x7f03000f;
	public static final int main_my = 0x7f030012;
	public static final int shop_child = 0x7f03001c;
	public static final int shop_group = 0x7f03001e;
	public static final int shop_content_item = 0x7f03001d;
	public static final int list_item = 0x7f03000d;
	public static final int main_home = 0x7f030011;
	public static final int shop_product_into = 0x7f03001f;
	public static final int forget_psw = 0x7f03000a;
	public static final int edittext_add_sub = 0x7f030007;
	public static final int login = 0x7f03000e;
	public static final int info_message = 0x7f03000c;
	public static final int register = 0x7f03001a;
	public static final int register_agreement = 0x7f03001b;
	public static final int et_add_sub_horizontal = 0x7f030008;
	public static final int update_version = 0x7f030024;
	public static final int pay_external = 0x7f030018;
	public static final int pay_main = 0x7f030019;
	public static final int main_shop = 0x7f030013;
	public static final int my_order_form_list = 0x7f030017;
	public static final int my_order_form_item = 0x7f030016;
	public static final int my_order_form_detail = 0x7f030015;
	public static final int main_cart = 0x7f030010;
	public static final int my_address = 0x7f030014;
	public static final int cart_order = 0x7f030006;
	public static final int feedback = 0x7f030009;
	/**
	 * The three titlebar_ layouts (0x21 to 0x23) share name stems with the title-bar view IDs in
	 * R$id.
	 */
	public static final int titlebar_iv_iv = 0x7f030021;
	public static final int titlebar_iv_tv = 0x7f030022;
	public static final int titlebar_tv = 0x7f030023;
	public static final int imagesitem = 0x7f03000b;
	public static final int cart_content_item = 0x7f030005;
	public static final int spstyle = 0x7f030020;
}
