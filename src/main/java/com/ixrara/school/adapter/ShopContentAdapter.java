/*
 * Shows the shop's products for MainShopFragment as shop_content_item rows, each with a ViewHolder
 * kept in the row's tag. getView loads the thumbnail through ImageLoader with a placeholder and
 * shows the real price and, when it differs, the struck-through market price. It sets the cart
 * button according to stock and resets a quantity stepper whose maximum is set from the stock.
 * Both the row root and the cart button are tagged with the position, which ViewHolder uses to
 * look the product up in contents before calling back into the fragment. notifyData swaps in a new
 * list.
 */
package com.ixrara.school.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrara.school.R;
import com.ixrara.school.bean.ProductInfo;
import com.ixrara.school.fragment.MainShopFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopContentAdapter extends BaseAdapter {
	/**
	 * Read by ViewHolder to refresh the bottom price and to start the detail screen.
	 */
	MainShopFragment fragment;
	Context mContext;
	List<ProductInfo> contents = new ArrayList<ProductInfo>();

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	/**
	 * Builds only the image options; fragment and mContext stay null and contents stays empty.
	 */
	public ShopContentAdapter() {
		super();
		// iv_cache is shown while loading and on failure, and loaded images are cached in memory
		// and on disc.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.iv_cache)
				.showImageOnFail(R.drawable.iv_cache).cacheInMemory()
				.cacheOnDisc().build();

	}

	public ShopContentAdapter(MainShopFragment fragment, Context mContext,
			List<ProductInfo> contents) {
		super();
		this.fragment = fragment;
		this.mContext = mContext;
		this.contents = contents;
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.iv_cache)
				.showImageOnFail(R.drawable.iv_cache).cacheInMemory()
				.cacheOnDisc().build();

	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public ProductInfo getItem(int position) {
		return contents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder = null;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);

			view = inflater.inflate(R.layout.shop_content_item, null);
			holder = new ViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (getCount() > 0) {

			// rootClick reads this position back to pick the product to open.
			holder.rlRoot.setTag(position);

			// An empty thumbnail URL goes straight to the placeholder, with no load request.
			if (!TextUtils.isEmpty(getItem(position).getProductThumb())) {
				imageLoader.displayImage(getItem(position).getProductThumb(),
						holder.ivIcon, options);
			} else {
				holder.ivIcon.setImageResource(R.drawable.iv_cache);
			}

			// out of stock: disable adding to the cart
			if (getItem(position).getQuantity() == 0) {
				holder.tvIsSaled.setText(R.string.shop_label_is_saled);
				holder.btnCart.setEnabled(false);
				holder.btnCart.setBackgroundResource(R.drawable.draw_btn_circle_bead_gray);

			} else {
				// Cleared so that a recycled row does not keep the out-of-stock label.
				holder.tvIsSaled.setText("");
				holder.btnCart.setEnabled(true);
				holder.btnCart.setBackgroundResource(R.drawable.draw_btn_circle_bead_red);

			}

			holder.tvTitle.setText(getItem(position).getProductAlias());
			// A null real cost shows an empty price.
			if (getItem(position).getRealCost() != null) {
				holder.tvPrice.setText(String.valueOf(getItem(position)
						.getRealCost()));
			} else {
				holder.tvPrice.setText("");
			}
			// Shown only when the market price is present and differs from the real price;
			// otherwise cleared, so a recycled row drops its old price.
			if (getItem(position).getMarketCost() != null
					&& !getItem(position).getMarketCost().equals(getItem(position)
							.getRealCost())) {

				// For example, a market cost of 12.5 against a real cost of 10 shows 12.5 in the
				// common_price format; if the two are equal, the old price is cleared instead.
				holder.tvPriceOld.setText(String.format(
						mContext.getString(R.string.common_price),
						String.valueOf(getItem(position).getMarketCost())));

				// Strike-through is added to the paint's other flags, such as anti-aliasing.
				holder.tvPriceOld.getPaint().setFlags(holder.tvPriceOld.getPaint().getFlags()
						| Paint.STRIKE_THRU_TEXT_FLAG);

			} else {
				holder.tvPriceOld.setText("");
			}
			// The stepper's maximum is set to the stock, so 0 in stock gives a maximum of 0.
			holder.etasPayCount.setMaxAbsoluteValue(getItem(position)
					.getQuantity());

			// Reset on every bind so that a recycled row does not carry another product's count.
			holder.etasPayCount.setEditTextValue("1");
			holder.etasPayCount.setIsCirculation(false);
			// cartCick reads this position back to find the product being added.
			holder.btnCart.setTag(position);
		}

		return view;
	}

	/**
	 * Replaces the held list, then refreshes so that every row rebinds from it.
	 */
	public void notifyData(List<ProductInfo> contents) {
		this.contents = contents;
		notifyDataSetChanged();
	}

}
