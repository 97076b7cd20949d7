package com.ixrara.school.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.ixrara.school.R;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.util.ResponseErrorHandler;

/**
 * 优化listview
 */
class ViewsCache {

	final OrderFormAdapter adapter;

	@ViewInject(id = R.id.tv_order_updated)
	public TextView tvCreatedTime;

	// 实际支付金额
	@ViewInject(id = R.id.tv_total_prices)
	public TextView tvTotalPrices;

	@ViewInject(id = R.id.tv_order_type)
	public TextView tvPaymentType;

	// 订单id
	@ViewInject(id = R.id.tv_orderid)
	public TextView tvOrderid;

	// 动态添加image
	@ViewInject(id = R.id.ll_gallery)
	public LinearLayout ll_gallery;

	@ViewInject(id = R.id.tv_order_status)
	public TextView tvOrderStatus;

	@ViewInject(id = R.id.tv_order_cancle, click = "cancleClick")
	// 取消订单
	public TextView tvOrderCancle;

	@ViewInject(id = R.id.tv_order_confirm, click = "confirmClick")
	public TextView tvOrderConfirm;

	/**
	 * Field binding and the click handlers named in each annotation are wired by
	 * ViewInjector.initInjectedView, so the method names must match those strings.
	 */
	ViewsCache(OrderFormAdapter adapter, View view) {
		this.adapter = adapter;
		ViewInjector.initInjectedView(this, view);
	}

	/**
	 * The order id comes from the tag that getView sets on the button; String.valueOf turns a null
	 * tag into the text "null".
	 */
	public void cancleClick(View view) {
		final String oid = String.valueOf(view.getTag());
		StoreApi.getInstance(adapter.mContext).cancelOrder(
				oid, new HttpResponseHandler<String>() {
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						LogUtils.info("loginerror", strMsg);
						ResponseErrorHandler.handleError(adapter.mContext, strMsg);
					}

					@Override
					public void onSuccess(String obj) {
						super.onSuccess(obj);
						LogUtils.info("cancleClick", obj);
						// The button is changed only after the server succeeds; on failure it
						// stays enabled so the user can retry.
						ToastUtils.showToast(adapter.mContext, R.string.order_label_cancle_toast_message);
						// This holder's button is changed only while its row still shows the
						// cancelled order; a row recycled for another order before the reply is left.
						if (oid.equals(String.valueOf(tvOrderCancle.getTag()))) {
							tvOrderCancle.setEnabled(false);
							tvOrderCancle.setBackgroundDrawable(adapter.mContext
									.getResources().getDrawable(
											R.drawable.draw_btn_bead_gray));
						}
					}
				});
	}

	/**
	 * Same flow as cancelClick, but for confirming delivery, using the id tag set by getView.
	 */
	public void confirmClick(View view) {
		final String oid = String.valueOf(view.getTag());
		StoreApi.getInstance(adapter.mContext).confirmOrder(
				oid, new HttpResponseHandler<String>() {
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						LogUtils.info("loginerror", strMsg);
						ResponseErrorHandler.handleError(adapter.mContext, strMsg);
					}

					@Override
					public void onSuccess(String obj) {
						super.onSuccess(obj);
						LogUtils.info("cancleClick", obj);
						ToastUtils.showToast(adapter.mContext, R.string.order_label_confirm_toast_message);
						// The adapter's data is not updated, so a rebind from the list restores
						// the state held by the order's status; a row recycled for another order
						// before the reply is left.
						if (oid.equals(String.valueOf(tvOrderConfirm.getTag()))) {
							tvOrderConfirm.setEnabled(false);
							tvOrderConfirm.setBackgroundDrawable(adapter.mContext
									.getResources().getDrawable(
											R.drawable.draw_btn_bead_gray));
						}

					}
				});
	}

}
