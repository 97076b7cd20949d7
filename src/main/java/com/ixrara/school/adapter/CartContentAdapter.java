/*
 * Backs the cart list: each row shows one WoCart's product, a checkbox bound to its isSelect flag
 * and a count widget bound to its quantity. A change in either control is written to the WoCart in
 * carts and persisted through ShopCartRepository.updateCart. getTotalPrice then sums the selected
 * rows and sends the formatted totals to MainCartFragment.setPrice. notifyData swaps in a new list
 * and recomputes the totals. getTotalPrice needs mContext and fagment, which only the
 * three-argument constructor sets.
 */
package com.ixrara.school.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.view.inject.ViewInject;
import com.framework.view.inject.ViewInjector;
import com.common.widget.ETAddSubHorizontal;
import com.common.widget.OnAddSubListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrara.school.R;
import com.ixrara.school.bean.ProductInfo;
import com.ixrara.school.bean.WoCart;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.fragment.MainCartFragment;
import com.ixrara.school.sqlite.ShopCart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartContentAdapter extends BaseAdapter implements CartContentable {

	Context mContext;

	/**
	 * Replaced wholesale by the constructor or notifyData; the row listeners index into whichever
	 * list is current when they fire.
	 */
	List<WoCart> carts = new ArrayList<WoCart>();

	private ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions options;

	private MainCartFragment fagment;

	/**
	 * Leaves mContext and fagment unset, so getView and getTotalPrice rely on the three-argument
	 * constructor.
	 */
	public CartContentAdapter() {
		options = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.pic_itemdefault).showImageOnFail(
				R.drawable.pic_itemdefault).cacheInMemory().cacheOnDisc()
				.build();
	}

	public CartContentAdapter(Context context, MainCartFragment fagment,
			List<WoCart> carts) {
		super();
		this.mContext = context;
		this.fagment = fagment;
		this.carts = carts;
		options = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.pic_itemdefault).showImageOnFail(
				R.drawable.pic_itemdefault).cacheInMemory().cacheOnDisc()
				.build();
		// Computed at once so the fragment shows the totals of the initial list.
		getTotalPrice();
	}

	/**
	 * Sums quantity times price over the selected rows that have a product. For example, 2 × real
	 * 3.5 / market 4.0 plus 1 × real 1.25 / no market gives real 8.25 and market 8.00, formatted
	 * as "8.25" and "8.00"; an empty or unselected list gives "0.00".
	 */
	final void getTotalPrice() {
		DecimalFormat df = new DecimalFormat("0.00");
		double price = 0.00;
		double realprice = 0.00;
		for (WoCart woCart : carts) {
			if (woCart.getIsSelect()) {
				if (woCart.getProduct() != null) {
				// Each row's price is multiplied by its quantity; a missing real or market cost
				// counts as 0.
				int quantity = woCart.getQuantity();
					realprice += quantity * (woCart.getProduct().getRealCost() == null ? 0
							: woCart.getProduct().getRealCost().doubleValue());
					price += quantity * (woCart.getProduct().getMarketCost() == null ? 0
							: woCart.getProduct().getMarketCost().doubleValue());
				}
			}
		}
		fagment.setPrice(df.format(realprice), df.format(price),
				mContext.getString(R.string.app_home_title_value));
	}

	@Override
	public int getCount() {
		return carts.size();
	}

	@Override
	public List<WoCart> getCartList() {
		return carts;
	}

	@Override
	public WoCart getItem(int position) {
		return carts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates the layout once and keeps its injected views in a ViewHolder tag, and
		// a recycled row reuses them.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cartfragment_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 获取WoCart 对象
		final WoCart woCart = getItem(position);
		// 获取ProductInfo对象
		ProductInfo product = woCart.getProduct();

		if (getCount() > 0 && product != null) {
			if (!TextUtils.isEmpty(product.getProductThumb())) {
				imageLoader.displayImage(product.getProductThumb(),
						holder.ivIcon, options);
			} else {
				holder.ivIcon.setImageResource(R.drawable.pic_itemdefault);
			}
			// The listener left from a recycled row is dropped before the checked state is set, so
			// it cannot write to its old position; the new one is attached below.
			holder.cbCartItem.setOnCheckedChangeListener(null);
			if (!getItem(position).getIsSelect()) {
				holder.cbCartItem.setChecked(false);
			} else {
				holder.cbCartItem.setChecked(true);
			}
			holder.tvTitle.setText(product.getProductAlias());
			if (product.getRealCost() != null) {
				holder.tvRealPrice.setText(String.valueOf(product.getRealCost()));
			} else {
				holder.tvRealPrice.setText("");
			}
			// Shown only when the market price differs from the price; otherwise cleared, so a
			// recycled view drops the old row's price.
			if (product.getMarketCost() != null
					&& !product.getMarketCost().equals(product.getRealCost())) {
				holder.tvMarket.setText(String.format(
						mContext.getString(R.string.app_home_productprice_value),
						String.valueOf(product.getMarketCost())));
				holder.tvMarket.getPaint().setFlags(holder.tvMarket.getPaint().getFlags()
						| Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				holder.tvMarket.setText("");
			}
			// Uses the same cap as the product screen: the stock quantity, with a negative value
			// becoming 0.
			if (product != null && product.getQuantity() >= 0) {
				holder.etasPayCount.setMaxAbsoluteValue(product.getQuantity());
			} else {
				holder.etasPayCount.setMaxAbsoluteValue(0);
			}
			holder.etasPayCount.setEditTextValue(String.valueOf(getItem(
					position).getQuantity()));

			holder.etasPayCount.setIsCirculation(false);

			holder.etasPayCount.setEditTextValue(String.valueOf(getItem(
					position).getQuantity()));
			// Each bind attaches listeners that capture the current position, so their callbacks
			// write to the WoCart this row now shows.
			holder.cbCartItem
					.setOnCheckedChangeListener(new TotalCheckChangeListener(
							position));

			holder.etasPayCount.setOnAddSubListener(new CustomAddSubListener(
					holder.etasPayCount, position));
			holder.etasPayCount.setEditTextValue(String.valueOf(getItem(
					position).getQuantity()));
		}
		return convertView;
	}

	/*
	 * 主界面传数据
	 */
	public void notifyData(List<WoCart> carts) {
		// The list is replaced before notifying, so rows rebind against the new data, and the
		// totals are then recomputed from it.
		this.carts = carts;
		notifyDataSetChanged();
		getTotalPrice();
	}

	/**
	 * The fields are filled by ViewInjector.initInjectedView from their ViewInject ids within the
	 * row view.
	 */
	static final class ViewHolder {
		@ViewInject(id = R.id.cbtn_cartfragment_item)
		public CheckBox cbCartItem;

		@ViewInject(id = R.id.iv_cartfragment_item_product_icon)
		public ImageView ivIcon;

		@ViewInject(id = R.id.tv_cartfragment_item_product_title)
		public TextView tvTitle;

		@ViewInject(id = R.id.tv_cartfragment_item_product_realprice)
		public TextView tvRealPrice;

		@ViewInject(id = R.id.tv_cartfragment_item_product_marketprce)
		public TextView tvMarket;

		@ViewInject(id = R.id.et_cartfragment_item_product_count)
		public ETAddSubHorizontal etasPayCount;

		ViewHolder(View view) {
			ViewInjector.initInjectedView(this, view);
		}
	}

	/**
	 * Fires after a plus or minus click: it copies the widget's text into the row's quantity
	 * (empty becomes 0), persists the row and recomputes the totals.
	 */
	class CustomAddSubListener implements OnAddSubListener {

		ETAddSubHorizontal et;
		int pos;

		public CustomAddSubListener(ETAddSubHorizontal et,
				int pos) {
			super();
			this.et = et;
			this.pos = pos;
		}

		@Override
		public void OnClickListener() {
			if (!TextUtils.isEmpty(et.getResult())) {
				carts.get(pos).setQuantity(Integer.valueOf(et.getResult()));
			} else {
				carts.get(pos).setQuantity(0);
			}
			// Only rows with an id of 0 or more are written back; the others change only in memory
			// but still count in the totals.
			if (carts.get(pos).getId() != null && carts.get(pos).getId() >= 0) {
				new ShopCartRepository(mContext).updateCart(new ShopCart(carts.get(pos).getId(), carts.get(pos).getProductId(), 
						carts.get(pos).getUsername(), carts.get(pos).getQuantity(), carts.get(pos).getIsSelect(), carts.get(pos).getRealCost()));
			}
			getTotalPrice();
		}
	}
	
	/**
	 * Copies the checkbox state into the row, persists it with the row's current quantity and
	 * recomputes the totals, so checking or unchecking immediately changes the sums.
	 */
	class TotalCheckChangeListener implements OnCheckedChangeListener {

		private int position;

		public TotalCheckChangeListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			carts.get(position).setIsSelect(isChecked);

			new ShopCartRepository(mContext).updateCart(new ShopCart(carts.get(position).getId(), carts.get(position).getProductId(), 
					carts.get(position).getUsername(), carts.get(position).getQuantity(), isChecked, carts.get(position).getRealCost()));
			getTotalPrice();

		}

	}
}
