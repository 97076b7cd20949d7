/*
 * Shows one product passed in the launching Intent under the key "product", lets the user pick a
 * count and saves that count as a cart row. onCreate builds the image options and reads the
 * product. It then calls initView, which fills the views, caps the count widget and enables or
 * grays out the cart button. cartCick builds a ShopCart for the stored username, hands it to
 * ShopCartRepository.addToCart, returns RESULT_OK and closes the screen, while cancleCick only
 * closes it. The product field is set once in onCreate and is read by both initView and cartCick.
 */
package com.ixrara.school.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.view.inject.ViewInject;
import com.framework.view.inject.ViewInjector;
import com.common.util.PreferenceUtils;
import com.common.widget.ETAddSubHorizontal;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrara.school.R;
import com.ixrara.school.bean.ProductInfo;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;

public class ShopProductInfoAtivity extends ViewInjector {

	@ViewInject(id = R.id.iv_shopinfo_activity_icon)
	public ImageView ivIcon;

	@ViewInject(id = R.id.tv_shopinfo_activity_title)
	public TextView tvTitle;

	@ViewInject(id = R.id.tv_shopinfo_activity_from)
	public TextView tvFrom;

	@ViewInject(id = R.id.tv_shopinfo_activity_quantity)
	public TextView tvQuantity;

	@ViewInject(id = R.id.tv_shopinfo_activity_stored)
	public TextView tvSoldQuantity;

	@ViewInject(id = R.id.tv_shopinfo_activity_realprice)
	public TextView tvPrice;

	@ViewInject(id = R.id.tv_shopinfo_activity_marketprice)
	public TextView tvPriceOld;

	@ViewInject(id = R.id.et_shopinfo_activity_count)
	public ETAddSubHorizontal etasPayCount;

	/**
	 * The click attribute names the handler method by string, so renaming cartCick or cancleCick
	 * means changing these strings as well.
	 */
	@ViewInject(id = R.id.btn_shopinfo_activity_addcart, click = "cartCick")
	public Button btnCart;
	@ViewInject(id = R.id.btn_shopinfo_activity_buy_cancel, click = "cancleCick")
	public Button btnCancle;

	/**
	 * Set once in onCreate; it is null when there is no Intent or no "product" extra, and initView
	 * then shows placeholder content.
	 */
	private ProductInfo product;

	/**
	 * 图片加载第三方框架
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate before initView runs, because displayImage needs it.
	 */
	private DisplayImageOptions options;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopinfo_activity);

		/**
		 * 构造DisplayImageOptions对象，用于设置图片显示的类型
		 */
		options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showImageOnLoading(R.drawable.pic_itemdefault)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.pic_itemdefault)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory()
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc()
				// 创建配置过得DisplayImageOption对象
				.build();
		if (getIntent() != null) {
			// getSerializableExtra yields null when the extra is absent, which sends initView down
			// its placeholder branch.
			product = (ProductInfo) getIntent().getSerializableExtra("product");
		} else {
			product = null;
		}

		initView();
	}

	private void initView() {
		if (product != null) {
			if (!TextUtils.isEmpty(product.getProductThumb())) {
				imageLoader.displayImage(product.getProductThumb(), ivIcon,
						options);
			} else {
				ivIcon.setImageResource(R.drawable.pic_itemdefault);
			}
			tvTitle.setText(product.getProductAlias());
			tvFrom.setText(String.format(
					getString(R.string.shopproduct_info_activity_from), "超市"));
			// 获取限购数
			if (product.getQuantity() >= 0) {
				tvQuantity.setText(String.format(
						getString(R.string.shopproduct_info_activity_quantity),
						String.valueOf(product.getQuantity())));
			} else {
				// A negative quantity is shown with an empty value in the same format string
				// rather than as a negative number.
				tvQuantity.setText(String.format(
						getString(R.string.shopproduct_info_activity_quantity),
						""));
			}
			if (product.getSoldQuantity() >= 0) {
				tvSoldQuantity.setText(String.format(
						getString(R.string.shopproduct_info_activity_stored),
						String.valueOf(product.getSoldQuantity())));
			} else {
				tvSoldQuantity.setText(String.format(
						getString(R.string.shopproduct_info_activity_stored),
						""));
			}
			if (product.getRealCost() != null) {
				tvPrice.setText(String.valueOf(product.getRealCost()));
			}
			// The struck-through old price shows only when the market price differs from the price.
			if (product.getMarketCost() != null
					&& !product.getMarketCost().equals(product.getRealCost())) {
				tvPriceOld.setText(String
						.format(getString(R.string.app_home_productprice_value),
								String.valueOf(product.getMarketCost())));
				// The flag is ORed into the existing paint flags, so other text flags stay set.
				tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}

			// The count widget's maximum follows the stock quantity, and a negative quantity
			// becomes 0; for example, a quantity of 5 allows counts up to 5, and the count starts
			// at 1.
			if (product.getQuantity() >= 0) {
				etasPayCount.setMaxAbsoluteValue(product.getQuantity());
			} else {
				etasPayCount.setMaxAbsoluteValue(0);
			}

			etasPayCount.setEditTextValue("1");
			etasPayCount.setIsCirculation(false);

		} else {
			ivIcon.setImageResource(R.drawable.pic_itemdefault);
			tvTitle.setText(R.string.shopproduct_info_activity_default_title);
			tvFrom.setText(String.format(
					getString(R.string.shopproduct_info_activity_from), ""));
			tvQuantity
					.setText(String.format(
							getString(R.string.shopproduct_info_activity_quantity),
							""));
			tvPrice.setText("");
			tvPriceOld.setText("");
		}
		// The cart button is enabled only for a product with a quantity above 0, so a quantity of
		// 0 or -1 grays it out; this keeps cartCick, which reads product's fields, from running
		// without a product.
		if (product == null || product.getQuantity() <= 0){
			btnCart.setEnabled(false);
			btnCart.setBackgroundResource(R.drawable.btnselector_gray);
		}else {
			btnCart.setEnabled(true);
			btnCart.setBackgroundResource(R.drawable.btnselector_shopinfo);
		}
	}

	public void cancleCick(View v){
		finish();
	}

	public void cartCick(View v) {
		String mun = etasPayCount.getResult();
		ShopCart shopcart = new ShopCart();
		shopcart.setUsername(PreferenceUtils.getString(this, "username"));
		// An empty count is stored as quantity 0.
		shopcart.setQuantity(TextUtils.isEmpty(mun) ? 0 : Integer.valueOf(mun));
		shopcart.setProductId(product.getProductId());
		shopcart.setIsSelect(true);
		// A missing real cost is stored as null.
		shopcart.setRealCost(product.getRealCost() == null ? null : product.getRealCost().doubleValue());
		new ShopCartRepository(this).addToCart(shopcart);
		// RESULT_OK tells the calling screen that a row was added to the cart.
		setResult(RESULT_OK);
		finish();
	}

}
