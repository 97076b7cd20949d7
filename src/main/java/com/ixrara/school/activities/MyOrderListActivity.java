/*
 * Fetches the user's order list from the server, shows it in a ListView and opens the detail
 * screen for a tapped row. onCreate builds the progress dialog and then calls getData. The success
 * callback parses the JSON into UserOrderListAnalysis and stores its list in orderInfos, the same
 * list given to the adapter. itemClick reads orderInfos by row position, and onDestroy dismisses
 * the dialog if it is still showing.
 */
package com.ixrara.school.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.JsonUtils;
import com.common.util.LogUtils;
import com.ixrara.school.R;
import com.ixrara.school.adapter.OrderFormAdapter;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.bean.OrderInfo;
import com.ixrara.school.bean.UserOrderListAnalysis;
import com.ixrara.school.util.ResponseErrorHandler;

import java.util.List;

public class MyOrderListActivity extends ViewInjector {
	@ViewInject(id = R.id.tv_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_right)
	private TextView tvRight;
	@ViewInject(id = R.id.lv_order, itemClick = "itemClick")
	ListView lvOrder;
	OrderFormAdapter adapter;
	ProgressDialog proDialog;
	private OrderInfo orderInfo;
	/**
	 * Filled only by a successful getData; the adapter and itemClick share this list, so row
	 * positions index it directly.
	 */
	List<OrderInfo> orderInfos;

	public void backClick(View view) {
		finish();
	}

	public void getData() {
		// proDialog must already exist, which is why onCreate creates it before calling getData;
		// both callbacks dismiss it.
		proDialog.show();
		StoreApi.getInstance(getApplicationContext()).getOrderList("1",
				new HttpResponseHandler<String>() {

					@Override
					public void onFailure(Throwable error, int statusCode, String response) {
						super.onFailure(error, statusCode, response);
						proDialog.dismiss();
						LogUtils.info("orderlisterror", response);
						ResponseErrorHandler.handleError(
								MyOrderListActivity.this, response);
					}

					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						proDialog.dismiss();
						LogUtils.info("orderlist", response);
						// Each success replaces both orderInfos and the adapter instead of
						// updating the old ones.
						UserOrderListAnalysis analysis = (UserOrderListAnalysis) JsonUtils
								.fromJson(response, UserOrderListAnalysis.class);
						orderInfos = analysis.getList();
						adapter = new OrderFormAdapter(getApplicationContext(),
								orderInfos);
						lvOrder.setAdapter(adapter);
					}

				});
	}

	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the tapped OrderInfo under "orderinfo", the key MyOrderDetailActivity reads with
		// getSerializableExtra.
		startActivity(new Intent(getApplicationContext(),
				MyOrderDetailActivity.class).putExtra("orderinfo",
				orderInfos.get(position)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_form);
		Drawable drawable = getResources().getDrawable(R.drawable.etc_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tvLeft.setCompoundDrawables(drawable, null, null, null);
		tvTitle.setText(R.string.menu_order_form);

		proDialog = new ProgressDialog(MyOrderListActivity.this);
		proDialog.setMessage(getString(R.string.loading_hint));

		getData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still visible so its window does not outlive the activity,
		// for example when the screen closes during loading.
		if (proDialog != null) {
			if (proDialog.isShowing()) {
				proDialog.dismiss();
			}
		}
	}

}
