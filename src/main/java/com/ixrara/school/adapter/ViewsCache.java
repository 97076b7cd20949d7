package com.ixrara.school.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.a.a_2;
import com.a.a.a.e;
import com.common.http.HttpCallback;
import com.common.util.LogUtil;
import com.common.util.ToastUtil;
import com.ixrara.school.R;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.util.ErrorHandler;

/**
 * 优化listview
 */
class ViewsCache {

	final OrderFormAdapter adapter;

	@e(a = R.id.tv_order_updated)
	public TextView tvCreatedTime;

	// 实际支付金额
	@e(a = R.id.tv_total_prices)
	public TextView tvTotalPrices;

	@e(a = R.id.tv_order_type)
	public TextView tvPaymentType;

	// 订单id
	@e(a = R.id.tv_orderid)
	public TextView tvOrderid;

	// 动态添加image
	@e(a = R.id.ll_gallery)
	public LinearLayout ll_gallery;

	@e(a = R.id.tv_order_status)
	public TextView tvOrderStatus;

	@e(a = R.id.tv_order_cancle, b = "cancleClick")
	// 取消订单
	public TextView tvOrderCancle;

	@e(a = R.id.tv_order_confirm, b = "confirmClick")
	public TextView tvOrderConfirm;

	/**
	 * Field binding and the click handlers named in each annotation are wired by
	 * a_2.initInjectedView, so the method names must match those strings.
	 */
	ViewsCache(OrderFormAdapter adapter, View view) {
		this.adapter = adapter;
		a_2.initInjectedView(this, view);
	}

	/**
	 * The order id comes from the tag that getView sets on the button; String.valueOf turns a null
	 * tag into the text "null".
	 */
	public void cancleClick(View view) {

		StoreApi.getInstance(adapter.mContext).cancelOrder(
				String.valueOf(view.getTag()), new HttpCallback<String>() {
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						LogUtil.log("loginerror", strMsg);
						ErrorHandler.handle(adapter.mContext, strMsg);
					}

					@Override
					public void onSuccess(String obj) {
						super.onSuccess(obj);
						LogUtil.log("cancleClick", obj);
						// The button is changed only after the server succeeds; on failure it
						// stays enabled so the user can retry.
						ToastUtil.show(adapter.mContext, 2131230824);
						// Uses this holder's own button, so if the row was recycled for another
						// order before the reply came, that order's button is the one disabled.
						tvOrderCancle.setEnabled(false);
						tvOrderCancle.setBackgroundDrawable(adapter.mContext
								.getResources().getDrawable(
										2130837562));
					}
				});
	}

	/**
	 * Same flow as cancelClick, but for confirming delivery, using the id tag set by getView.
	 */
	public void confirmClick(View view) {
		StoreApi.getInstance(adapter.mContext).confirmOrder(
				String.valueOf(view.getTag()), new HttpCallback<String>() {
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						LogUtil.log("loginerror", strMsg);
						ErrorHandler.handle(adapter.mContext, strMsg);
					}

					@Override
					public void onSuccess(String obj) {
						super.onSuccess(obj);
						LogUtil.log("cancleClick", obj);
						ToastUtil.show(adapter.mContext, 2131230825);
						// The adapter's data is not updated, so a rebind from the list restores
						// the state held by the order's status.
						tvOrderConfirm.setEnabled(false);
						tvOrderConfirm.setBackgroundDrawable(adapter.mContext
								.getResources().getDrawable(
										2130837562));

					}
				});
	}

}
