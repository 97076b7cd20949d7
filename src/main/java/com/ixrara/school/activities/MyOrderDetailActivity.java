/*
 * Shows a read-only view of one order, passed in by the list screen as a Serializable "orderinfo"
 * extra. onCreate sets up the title bar and reads the extra into orderInfo. initView then copies
 * its fields into the text views, maps the payment code to a label and formats the creation time.
 */
package com.ixrara.school.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.util.DateUtils;
import com.ixrara.school.R;
import com.ixrara.school.bean.OrderInfo;

public class MyOrderDetailActivity extends ViewInjector {
	@ViewInject(id = R.id.tv_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_right)
	private TextView tvRight;
	/**
	 * Null when the launching intent carries no "orderinfo" extra; initView then leaves every
	 * field as laid out.
	 */
	private OrderInfo orderInfo;
	@ViewInject(id = R.id.tv_num)
	private TextView tvNum;
	@ViewInject(id = R.id.tv_man)
	private TextView tvMan;
	@ViewInject(id = R.id.tv_phone)
	private TextView tvPhone;
	@ViewInject(id = R.id.tv_adress)
	private TextView tvAdress;
	@ViewInject(id = R.id.tv_payway)
	private TextView tvPayWay;
	@ViewInject(id = R.id.tv_ordertime)
	private TextView tvOrderTime;
	@ViewInject(id = R.id.tv_arrivetime)
	private TextView tvArriveTime;
	@ViewInject(id = R.id.tv_total)
	private TextView tvTotal;
	@ViewInject(id = R.id.tv_other)
	private TextView tvOther;

	private void initView() {
		if (orderInfo != null) {
			tvNum.setText(String.valueOf(orderInfo.getOid()));
			tvMan.setText(orderInfo.getReceiverName());
			tvPhone.setText(orderInfo.getReceiverMobile());
			tvAdress.setText(orderInfo.getAddress());
			// 付款方式
			if (orderInfo.getPaymentType() == 1) {
				// Code 1 maps here and codes 2 and 3 in the branches below; any other code leaves
				// tvPayWay as laid out.
				tvPayWay.setText(R.string.pay_alipay);
			} else if (orderInfo.getPaymentType() == 2) {
				tvPayWay.setText(R.string.pay_bank);
			} else if (orderInfo.getPaymentType() == 3) {
				tvPayWay.setText(R.string.pay_delivery);
			}
			// getCreated must hold a decimal number string, since Long.parseLong throws
			// NumberFormatException on anything else, including null.
			tvOrderTime.setText(DateUtils.formatDate(
					Long.parseLong(orderInfo.getCreated()),
					"yyyy-MM-dd HH:mm:ss"));
			tvArriveTime.setText(orderInfo.getDeliverTime());
			// The total is the currency label from resources followed by the cost as text.
			tvTotal.setText(getString(R.string.ruble)
					+ orderInfo.getTotalCost());
			tvOther.setText(orderInfo.getHelpBuy());
		}
	}

	public void backClick(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		Drawable drawable = getResources().getDrawable(R.drawable.etc_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tvLeft.setCompoundDrawables(drawable, null, null, null);
		tvTitle.setText(R.string.check_my_order);

		Intent intent = getIntent();
		if (intent != null) {
			orderInfo = (OrderInfo) intent.getSerializableExtra("orderinfo");
		}
		initView();
	}
}
