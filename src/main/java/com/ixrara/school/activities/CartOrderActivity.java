/*
 * Confirms an order built from shopping-cart items. The cart JSON and the total arrive in the
 * launching Intent. The user picks an address, a delivery time and a payment method, and
 * submitting posts the order and then hands it to payment. Addresses load from StoreApi into radio
 * buttons whose ids are their list indexes, which is how the edit and submit handlers map the
 * checked button back to an address. Returning from the address screen reloads the list.
 * ViewInjector fills the fields inside setContentView, so they can be used only after that call.
 */
package com.ixrara.school.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.JsonUtils;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrara.school.R;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.bean.OrderInfo;
import com.ixrara.school.bean.OrderItemInfo;
import com.ixrara.school.bean.ShoppingCartAnalysis;
import com.ixrara.school.bean.UserAddressAnalysis;
import com.ixrara.school.bean.UserAddressEntity;
import com.ixrara.school.bean.WoCart;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.payment.PaySuccessHandler;
import com.ixrara.school.util.ResponseErrorHandler;

import java.util.List;

/**
 * 确认订单
 */
public class CartOrderActivity extends ViewInjector {
	/**
	 * click names a public method taking a View, which ViewInjector resolves by reflection.
	 * Renaming backClick without updating this makes setContentView throw.
	 */
	@ViewInject(id = R.id.tv_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_right)
	private TextView tvRight;
	@ViewInject(id = R.id.tv_addressadd, click = "addAddressClick")
	private TextView tvAddressAdd;
	@ViewInject(id = R.id.rg_address)
	private RadioGroup rgAddress;
	@ViewInject(id = R.id.tv_editaddress, click = "editAddressClick")
	private TextView tvEditAddress;
	@ViewInject(id = R.id.sn_receivegoods)
	private Spinner snReceiveGoods;
	@ViewInject(id = R.id.et_buyhelp)
	private EditText etBuyHelp;
	@ViewInject(id = R.id.ll_images)
	private LinearLayout llImages;
	@ViewInject(id = R.id.rg_zf)
	private RadioGroup rgZf;
	@ViewInject(id = R.id.tv_order_goods_total)
	private TextView tvTotal;
	@ViewInject(id = R.id.btn_order_submit, click = "submitClick")
	private Button btnSubmit;

	/**
	 * Cart items parsed from the "order" extra in onCreate. submitClick builds one order line from
	 * each.
	 */
	private List<WoCart> woCarts;
	/**
	 * Addresses from the last successful load. Radio button ids are indexes into this list.
	 */
	private List<UserAddressEntity> addresses;
	/**
	 * The total from the "money" extra, 0 when absent. It is sent as the order's total cost and is
	 * not recomputed from the items.
	 */
	private double money;
	/**
	 * Created on the activity's thread and passed to PaySuccessHandler.
	 */
	private Handler handler = new Handler();

	private View insertImage(String url) {
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent. ImageLoader fills the image from url asynchronously.
		View itemView = mInflater.inflate(R.layout.imagesitem, null);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
		ImageLoader.getInstance().displayImage(url, imageView);
		return itemView;
	}

	public void backClick(View view) {
		finish();
	}

	public void addAddressClick(View view) {
		// Request code 1 with "return" set to "1". onActivityResult reloads the list whatever the
		// outcome.
		startActivityForResult(new Intent(getApplicationContext(), MyAddressActivity.class).putExtra("return", "1"), 1);
	}

	public void editAddressClick(View view) {
		// -1 means no button is checked, for example when the address list is empty.
		if (rgAddress.getCheckedRadioButtonId() == -1) {
			return;
		}
		// Works because getAddressList gives each button its list index as id, so button 2 is
		// addresses.get(2).
		UserAddressEntity address = addresses.get(rgAddress.getCheckedRadioButtonId());
		Intent intent = new Intent(getApplicationContext(), MyAddressActivity.class);
		intent.putExtra("return", "2");
		intent.putExtra("parame", address.getMobile());
		intent.putExtra("parame2", address.getArea());
		intent.putExtra("parame3", address.getSchool());
		intent.putExtra("parame4", address.getAddress());
		intent.putExtra("parame5", address.getAddressId());
		startActivityForResult(intent, 2);
	}

	public void getAddressList() {
		StoreApi.getInstance(getApplicationContext()).getAddressList(new HttpResponseHandler<String>() {

			@Override
			public void onFailure(Throwable error, int errorNo, String strMsg) {
				super.onFailure(error, errorNo, strMsg);
				LogUtils.info("addresslisterror", strMsg);
				ResponseErrorHandler.handleError(CartOrderActivity.this, strMsg);
			}

			@Override
			public void onSuccess(String res) {
				super.onSuccess(res);
				LogUtils.info("addresslist", res);
				UserAddressAnalysis analysis = (UserAddressAnalysis) JsonUtils.fromJson(res, UserAddressAnalysis.class);
				addresses = analysis.getList();
				// Clearing and removing rebuilds the group from scratch on each reload, so buttons
				// from an older list disappear.
				rgAddress.clearCheck();
				rgAddress.removeAllViews();
				// Defaults to the first address. The last entry whose isDefault is "1" wins, so
				// flags on entries 1 and 3 check button 3.
				int checked = 0;
				for (int i = 0; i < addresses.size(); i++) {
					UserAddressEntity address = addresses.get(i);
					RadioButton rb = new RadioButton(CartOrderActivity.this);
					// Ids run 0 to n-1 and equal the list indexes, which the lookups in
					// editAddressClick and submitClick rely on.
					rb.setId(i);
					rb.setText(address.getArea() + address.getSchool() + address.getAddress() + " " + address.getMobile());
					rgAddress.addView(rb);
					if ("1".equals(address.getIsDefault())) {
						checked = i;
					}
				}
				// With an empty list nothing is checked, so submitClick shows the add-address
				// prompt instead.
				if (addresses.size() > 0) {
					rgAddress.check(checked);
				}
			}

		});
	}

	public void submitClick(View view) {
		if (rgAddress.getCheckedRadioButtonId() == -1) {
			ToastUtils.showToast(getApplicationContext(), R.string.order_label_add_adress_prompt);
			return;
		}
		UserAddressEntity address = addresses.get(rgAddress.getCheckedRadioButtonId());
		final OrderInfo orderInfo = new OrderInfo();
		// User id and name come from saved preferences, and the user name is also used as the
		// receiver name.
		orderInfo.setUserId(PreferenceUtils.getInt(this, "uid"));
		orderInfo.setUserName(PreferenceUtils.getString(this, "username"));
		orderInfo.setReceiverName(PreferenceUtils.getString(this, "username"));
		orderInfo.setReceiverMobile(address.getMobile());
		orderInfo.setAddressId(address.getAddressId());
		orderInfo.setAddress(address.getArea() + address.getSchool() + address.getAddress());
		orderInfo.setDeliverTime(snReceiveGoods.getSelectedItem().toString());
		orderInfo.setHelpBuy(etBuyHelp.getText().toString());
		// 付款方式
		if (rgZf.getCheckedRadioButtonId() == R.id.rb_zfb) {
			// rb_zfb maps to payment type 1, rb_weixin to 2, and any other selection or none to 3.
			orderInfo.setPaymentType(1);
		} else if (rgZf.getCheckedRadioButtonId() == R.id.rb_weixin) {
			orderInfo.setPaymentType(2);
		} else {
			orderInfo.setPaymentType(3);
		}
		orderInfo.setTotalCost(money);
		// Cart row ids are collected alongside the items so the same rows can be removed once the
		// order succeeds.
		final long[] ids = new long[woCarts.size()];
		for (int i = 0; i < woCarts.size(); i++) {
			WoCart cart = woCarts.get(i);
			OrderItemInfo item = new OrderItemInfo();
			item.setProductId(cart.getProductId());
			item.setProductName(cart.getProduct().getProductAlias());
			item.setProductThumb(cart.getProduct().getProductThumb());
			item.setProductCost(cart.getProduct().getRealCost());
			item.setQuantity(cart.getQuantity());
			orderInfo.getItems().add(item);
			ids[i] = cart.getId();
		}

		// The order is sent as JSON, and the callbacks below run on the main thread.
		StoreApi.getInstance(getApplicationContext()).submitOrder(JsonUtils.toJson(orderInfo),
				new HttpResponseHandler<String>() {

					@Override
					public void onFailure(Throwable error, int errorNo, String strMsg) {
						super.onFailure(error, errorNo, strMsg);
						LogUtils.info("ordererror", strMsg);
						ResponseErrorHandler.handleError(CartOrderActivity.this, strMsg);
					}

					@Override
					public void onSuccess(String res) {
						super.onSuccess(res);
						LogUtils.info("order", res);
						// 删除已下单的购物车商品
						new ShopCartRepository(CartOrderActivity.this).removeCarts(ids);
						sendBroadcast(new Intent("actionShopCartRefresh"));
						// Payment starts only after the order was accepted, the ordered cart rows
						// were removed and the refresh broadcast was sent.
						new PaySuccessHandler(orderInfo, CartOrderActivity.this, handler).pay();
					}

				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for any request and result code, so even an address screen closed without
		// changes refreshes the list.
		getAddressList();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any use of the injected fields, since injection happens inside this
		// call.
		setContentView(R.layout.cart_order);
		Drawable drawable = getResources().getDrawable(R.drawable.etc_back);
		// setCompoundDrawables draws nothing without bounds. The minimum width and height give the
		// icon its intrinsic size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvLeft.setCompoundDrawables(drawable, null, null, null);
		tvTitle.setText(R.string.order_label_confirm);

		ShoppingCartAnalysis analysis = (ShoppingCartAnalysis) JsonUtils.fromJson(getIntent().getStringExtra("order"),
				ShoppingCartAnalysis.class);
		woCarts = analysis.getWoCarts();
		for (WoCart cart : woCarts) {
			llImages.addView(insertImage(cart.getProduct().getProductThumb()));
		}
		money = getIntent().getDoubleExtra("money", 0);
		tvTotal.setText(String.format(getString(R.string.common_price), String.valueOf(money)));

		String[] times = getResources().getStringArray(R.array.order_array_goods_times);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, times);
		adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
		snReceiveGoods.setAdapter(adapter);

		// Loads addresses last, once all views and the cart data are in place.
		getAddressList();
	}
}
