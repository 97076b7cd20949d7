/*
 * Shows a list of orders as rows inflated from my_order_form_item, with each row's views kept in a
 * ViewsCache stored as the row's tag so that recycled rows reuse them. getView fills in the order
 * id, the total cost with a 元 suffix, the formatted creation time, a payment label and a gallery
 * of product images. It then turns the cancel and confirm buttons on or off according to the order
 * status. Each button is tagged with the order id, which the click handlers in ViewsCache send to
 * the store API. notifyDataSetChanged(List) replaces the list and triggers a full rebind.
 */
package com.ixrara.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.common.util.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrara.school.R;
import com.ixrara.school.bean.OrderInfo;
import com.ixrara.school.bean.OrderItemInfo;
import com.ixrara.school.util.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class OrderFormAdapter extends BaseAdapter {

	/**
	 * Left package-visible because ViewsCache reads it for its API calls, toasts and drawables.
	 */
	Context mContext;
	private List<OrderInfo> orderInfos = new ArrayList<OrderInfo>();
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public OrderFormAdapter(Context mContext, List<OrderInfo> orderInfos) {
		this.mContext = mContext;
		// The caller's list is held by reference, not copied.
		this.orderInfos = orderInfos;
	}

	/**
	 * Inflates one imagesitem view with no parent and lets the shared ImageLoader fill its iv_icon
	 * from url; called once per product image while the gallery is rebuilt.
	 */
	private View insertImage(String url) {

		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = mInflater
				.inflate(R.layout.imagesitem, null);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
		imageLoader.displayImage(url, imageView);
		return itemView;

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows empty instead of failing.
		return orderInfos == null ? 0 : orderInfos.size();
	}

	@Override
	public OrderInfo getItem(int position) {
		return orderInfos == null ? null : orderInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewsCache cache = null;
		// Only a fresh view is inflated and bound; a recycled view brings back the ViewsCache
		// saved in its tag, so the injection runs once per row view.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			view = inflater.inflate(R.layout.my_order_form_item, null);
			cache = new ViewsCache(this, view);
			view.setTag(cache);
		} else {
			cache = (ViewsCache) view.getTag();
		}

		if (orderInfos != null && orderInfos.size() > 0) {

			cache.tvOrderid.setText(String.valueOf(getItem(position).getOid()));
			cache.tvTotalPrices.setText(String.valueOf(getItem(position)
					.getTotalCost())
					+ "元");

			cache.tvCreatedTime.setText(DateUtils.formatDate(
					Long.parseLong(getItem(position).getCreated()),
					"yyyy-MM-dd HH:mm:ss"));

			// Payment codes 1, 2 and 3 each choose a label.
			if (getItem(position).getPaymentType() == 1) {
				cache.tvPaymentType.setText(R.string.order_label_zfb);
			} else if (getItem(position).getPaymentType() == 2) {
				cache.tvPaymentType.setText(R.string.order_label_wx);
			} else if (getItem(position).getPaymentType() == 3) {
				cache.tvPaymentType.setText(R.string.order_label_hdfk);
			}

			// A recycled row still holds the previous order's thumbnails, so they are cleared
			// before adding; for example, items with 3 and 1 images give 4 thumbnails, not 4 added
			// to the old ones.
			cache.ll_gallery.removeAllViews();
			for (OrderItemInfo orderitem : getItem(position).getItems()) {
				for (String url : orderitem.getProductImages()) {
					View itemView = insertImage(url);
					cache.ll_gallery.addView(itemView);
				}
			}

			// The numeric status is used directly as the index into OrderStatus.statuses.
			cache.tvOrderStatus.setText(OrderStatus.statuses[getItem(position)
					.getOrderStatus()]);

			// Cancel is allowed only for status 0 or 1 and confirm only for status 2, so the two
			// buttons are never enabled together.
			if (getItem(position).getOrderStatus() == 1
					|| getItem(position).getOrderStatus() == 0) {
				// Enabling also drops the disabled drawable that a recycled row may hold from
				// another order.
				cache.tvOrderCancle.setEnabled(true);
				cache.tvOrderCancle.setBackgroundDrawable(null);

			} else {
				cache.tvOrderCancle.setEnabled(false);
				cache.tvOrderCancle.setBackgroundDrawable(mContext
						.getResources().getDrawable(
								R.drawable.draw_btn_bead_gray));
			}

			if (getItem(position).getOrderStatus() == 2) {
				cache.tvOrderConfirm.setEnabled(true);
				cache.tvOrderConfirm.setBackgroundDrawable(null);
			} else {

				cache.tvOrderConfirm.setEnabled(false);
				cache.tvOrderConfirm.setBackgroundDrawable(mContext
						.getResources().getDrawable(
								R.drawable.draw_btn_bead_gray));
			}
			// the order id is read back by the button click handlers
			cache.tvOrderCancle.setTag(getItem(position).getOid());
			cache.tvOrderConfirm.setTag(getItem(position).getOid());
		}

		return view;
	}

	/**
	 * Replaces the held list before calling the base notify, so the rebind reads the new orders.
	 */
	public void notifyDataSetChanged(List<OrderInfo> orderInfos) {
		this.orderInfos = orderInfos;
		super.notifyDataSetChanged();
	}
}
