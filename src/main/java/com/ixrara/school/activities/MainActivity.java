/*
 * Hosts four tabs (home, shop, cart and my) in one container. Each tab click begins a transaction
 * on the support FragmentManager and replaces the container with that tab's fragment if it is not
 * already added. It then recolours the four tab labels and icons through changeView and commits,
 * allowing state loss. The four fragments are created once in initView and reused. On each start
 * the image loader is configured and getAppInfo is called; a non-empty "ret" other than "0" in its
 * reply closes the activity.
 */
package com.ixrara.school.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.JsonUtils;
import com.common.util.LogUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixrara.school.R;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.bean.FinishBean;
import com.ixrara.school.fragment.MainCartFragment;
import com.ixrara.school.fragment.MainHomeFragment;
import com.ixrara.school.fragment.MainMyFragment;
import com.ixrara.school.fragment.MainShopFragment;

public class MainActivity extends ViewInjector {

	@ViewInject(id = R.id.lrl_main_home, click = "homeClick")
	private LinearLayout lrlHome;
	@ViewInject(id = R.id.tv_main_home)
	private TextView tvHome;
	@ViewInject(id = R.id.lrl_main_shop, click = "shopClick")
	private LinearLayout lrlShop;
	@ViewInject(id = R.id.tv_main_shop)
	private TextView tvShop;
	@ViewInject(id = R.id.lrl_main_cart, click = "cartClick")
	private LinearLayout lrlCart;
	@ViewInject(id = R.id.tv_main_cart)
	private TextView tvCart;
	@ViewInject(id = R.id.lrl_main_my, click = "myClick")
	private LinearLayout lrlMy;
	@ViewInject(id = R.id.tv_main_my)
	private TextView tvMy;

	private MainHomeFragment home;
	private MainShopFragment shop;
	private MainCartFragment cart;
	private MainMyFragment my;

	private FragmentManager fmFind;
	private FragmentTransaction ftFind;

	private FragmentManager fm;
	private FragmentTransaction ft;

	/**
	 * id1..id4 are the icon drawables and color1..color4 the text colour resources for home, shop,
	 * cart and my, in that order; each icon is placed above its label.
	 */
	private void changeView(int id1, int id2, int id3, int id4, int color1, int color2, int color3, int color4) {
		tvHome.setTextColor(getResources().getColor(color1));
		Drawable img1 = getResources().getDrawable(id1);
		// setCompoundDrawables draws nothing without bounds, so each icon gets its minimum size as
		// bounds.
		img1.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
		tvHome.setCompoundDrawables(null, img1, null, null);

		tvShop.setTextColor(getResources().getColor(color2));
		Drawable img2 = getResources().getDrawable(id2);
		img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
		tvShop.setCompoundDrawables(null, img2, null, null);

		tvCart.setTextColor(getResources().getColor(color3));
		Drawable img3 = getResources().getDrawable(id3);
		img3.setBounds(0, 0, img3.getMinimumWidth(), img3.getMinimumHeight());
		tvCart.setCompoundDrawables(null, img3, null, null);

		tvMy.setTextColor(getResources().getColor(color4));
		Drawable img4 = getResources().getDrawable(id4);
		img4.setBounds(0, 0, img4.getMinimumWidth(), img4.getMinimumHeight());
		tvMy.setCompoundDrawables(null, img4, null, null);
	}

	private void initView() {
		home = new MainHomeFragment();
		shop = new MainShopFragment();
		cart = new MainCartFragment();
		my = new MainMyFragment();
		fm = getSupportFragmentManager();
		ft = fm.beginTransaction();

		fmFind = getSupportFragmentManager();
		ftFind = fmFind.beginTransaction();
		// Home is the starting tab, so the first transaction shows it and marks the home label
		// green.
		ftFind.replace(R.id.fl_main_container, home);
		changeView(R.drawable.home_green, R.drawable.shop_white, R.drawable.cart, R.drawable.my, R.color.green,
				R.color.defalt_color, R.color.defalt_color, R.color.defalt_color);
		// commitAllowingStateLoss, used on every tab switch too, commits even after state was
		// saved, in which case the change may be lost on restore.
		ftFind.commitAllowingStateLoss();

	}

	public void cartClick(View v) {

		ft = fm.beginTransaction();
		// When cart is already the added fragment the transaction stays empty, but the labels are
		// still repainted and the empty transaction is committed.
		if (!cart.isAdded()) {
			ft.replace(R.id.fl_main_container, cart);
		}
		changeView(R.drawable.home_green_select, R.drawable.shop_white, R.drawable.cart_white, R.drawable.my,
				R.color.defalt_color, R.color.defalt_color, R.color.green, R.color.defalt_color);

		ft.commitAllowingStateLoss();

	}

	public void homeClick(View v) {

		ft = fm.beginTransaction();
		if (!home.isAdded()) {
			ft.replace(R.id.fl_main_container, home);
		}
		changeView(R.drawable.home_green, R.drawable.shop_white, R.drawable.cart, R.drawable.my, R.color.green,
				R.color.defalt_color, R.color.defalt_color, R.color.defalt_color);

		ft.commitAllowingStateLoss();

	}

	public void myClick(View v) {

		ft = fm.beginTransaction();
		if (!my.isAdded()) {
			ft.replace(R.id.fl_main_container, my);
		}
		changeView(R.drawable.home_green_select, R.drawable.shop_white, R.drawable.cart, R.drawable.my_white,
				R.color.defalt_color, R.color.defalt_color, R.color.defalt_color, R.color.green);

		ft.commitAllowingStateLoss();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Built with thread priority 3, a single cached size per image in memory, MD5 file names
		// for the disc cache and last-in-first-out task order.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPriority(3)// 加载图片的线程优先级
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
		setfan();
	}

	private void setfan() {
		StoreApi.getInstance(getApplicationContext()).getAppInfo(new HttpResponseHandler<String>() {

			@Override
			public void onFailure(Throwable error, int errorNo, String strMsg) {
				super.onFailure(error, errorNo, strMsg);
				// A failed request only logs, so the activity stays open.
				LogUtils.info("loginerror", strMsg);

			}

			@Override
			public void onSuccess(String res) {
				super.onSuccess(res);
				LogUtils.info("finish", res);
				FinishBean bean = (FinishBean) JsonUtils.fromJson(res, FinishBean.class);
				// For example, ret "1" closes the activity, while a null bean, an empty ret or "0"
				// keeps it open.
				if (bean != null && !TextUtils.isEmpty(bean.getRet()) && !"0".equals(bean.getRet())) {
					MainActivity.this.finish();

				}
			}

		});

	}

	public void shopClick(View v) {
		ft = fm.beginTransaction();
		if (!shop.isAdded()) {
			ft.replace(R.id.fl_main_container, shop);
		}
		changeView(R.drawable.home_green_select, R.drawable.shop_green, R.drawable.cart, R.drawable.my,
				R.color.defalt_color, R.color.green, R.color.defalt_color, R.color.defalt_color);
		ft.commitAllowingStateLoss();
	}

}
