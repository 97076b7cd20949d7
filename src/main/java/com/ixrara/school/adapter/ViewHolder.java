/*
 * Holds the views of one shop row, bound by ViewInjector, which also wires the clicks to the
 * method names given in the annotations. cartCick builds a ShopCart from the stepper's count, the
 * stored username and the product's id and real cost. It adds the cart through ShopCartRepository
 * and then asks the fragment to refresh its bottom price. rootClick opens the product detail
 * screen for result.
 */
package com.ixrara.school.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.util.PreferenceUtils;
import com.common.widget.ETAddSubHorizontal;
import com.ixrara.school.R;
import com.ixrara.school.activities.ShopProductInfoAtivity;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;

import java.io.Serializable;

final class ViewHolder {

	final ShopContentAdapter adapter;

	@ViewInject(id = R.id.rl_root, click = "rootClick")
	public RelativeLayout rlRoot;

	@ViewInject(id = R.id.iv_content_icon)
	public ImageView ivIcon;

	@ViewInject(id = R.id.tv_isSaled)
	public TextView tvIsSaled;

	@ViewInject(id = R.id.tv_title)
	public TextView tvTitle;

	@ViewInject(id = R.id.tv_price)
	public TextView tvPrice;

	@ViewInject(id = R.id.tv_price_old)
	public TextView tvPriceOld;

	@ViewInject(id = R.id.etas_payCount)
	public ETAddSubHorizontal etasPayCount;

	@ViewInject(id = R.id.btn_cart, click = "cartCick")
	public Button btnCart;

	ViewHolder(ShopContentAdapter adapter, View view) {
		this.adapter = adapter;
		ViewInjector.initInjectedView(this, view);
	}

	public void cartCick(View view) {

		// This is the position that getView stored on the cart button.
		int position = (Integer) view.getTag();

		String payCount = etasPayCount.getResult();
		ShopCart mShopCart = new ShopCart();
		mShopCart.setUsername(PreferenceUtils.getString(adapter.mContext, "username"));
		// An empty stepper result is stored as quantity 0.
		mShopCart.setQuantity(TextUtils.isEmpty(payCount) ? 0 : Integer
				.valueOf(payCount));
		mShopCart.setProductId(adapter.contents.get(position).getProductId());
		mShopCart.setIsSelect(true);
		// A null real cost stays null; otherwise it is stored as a double.
		mShopCart.setRealCost(adapter.contents.get(position).getRealCost() == null ? null
				: adapter.contents.get(position).getRealCost().doubleValue());

		new ShopCartRepository(adapter.mContext).addToCart(mShopCart);

		adapter.fragment.setBottomPrice();

	}

	public void rootClick(View view) {

		// The product goes as the Serializable extra "product", and request code 100 comes back to
		// the fragment's result callback.
		adapter.fragment.startActivityForResult(
				new Intent(adapter.mContext, ShopProductInfoAtivity.class)
						.putExtra("product",
								(Serializable) adapter.contents.get((Integer) view.getTag())),
				100);
	}

}
