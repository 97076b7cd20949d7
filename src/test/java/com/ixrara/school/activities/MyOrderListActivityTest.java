/*
 * Tests the order list screen, which asks the list path for uid 1's orders and lays out one row
 * per order. Each row shows the id, status text, payment text, total and creation time, plus one
 * gallery image per product image. Cancel is enabled only for the first order and confirm only for
 * the second. A successful answer disables the button and shows a toast, while a refusal shows the
 * server message and keeps the button enabled. Tapping a row opens the detail screen with that
 * order, and a reused row view follows the state of the order it is rebound to.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.util.PreferenceUtils;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;
import com.ixrara.school.bean.OrderInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {
	private static final String LIST = "/store-web/api/order/get_list";
	private static final String CANCEL = "/store-web/api/order/cancel";
	private static final String CONFIRM = "/store-web/api/order/confirm";
	/**
	 * No real picture is needed: only the number of gallery views is checked.
	 */
	private static final String IMAGE = "\"http://127.0.0.1:1/none.png\"";
	/**
	 * Two orders: oid 7 with status 1, payment 3, and three product images spread over two items;
	 * oid 8 with status 2, payment 1 and no items.
	 */
	private static final String ORDERS = "{\"ret\":0,\"msg\":\"\",\"totalCount\":2,\"list\":["
			+ "{\"oid\":7,\"orderStatus\":1,\"paymentType\":3,\"totalCost\":14.5,\"created\":\"1700000000000\",\"items\":["
			+ "{\"productImages\":[" + IMAGE + "," + IMAGE + "]},{\"productImages\":[" + IMAGE + "]}]},"
			+ "{\"oid\":8,\"orderStatus\":2,\"paymentType\":1,\"totalCost\":10.5,\"created\":\"1\",\"items\":[]}]}";

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		Context app = RuntimeEnvironment.getApplication();
		// The image loader is initialised before the screen builds rows that carry gallery images.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		PreferenceUtils.putInt(app, "uid", 1);
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	/** The screen once the server's orders are laid out as rows. */
	private static ListView openWithOrders() {
		MyOrderListActivity screen = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.lv_order);
		// Waits until the answer has arrived and every row is laid out as a child, so getChildAt
		// reaches each order.
		TestSupport.waitFor(() -> list.getCount() > 0 && list.getChildCount() == list.getCount());
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void ordersShowAndCancelConfirmAndOpenGoThrough() {
		TestSupport.answer(LIST, 200, ORDERS);
		TestSupport.answer(CANCEL, 200, "{\"ret\":0,\"msg\":\"ok\",\"oid\":7,\"orderStatus\":3}");
		TestSupport.answer(CONFIRM, 400, "{\"ret\":400,\"msg\":\"refused\"}");
		ListView list = openWithOrders();
		assertEquals("1", TestSupport.param(LIST, "uid"));
		assertEquals(2, list.getChildCount());

		View first = list.getChildAt(0);
		assertEquals("7", text(first, R.id.tv_orderid));
		assertEquals("已接收", text(first, R.id.tv_order_status));
		assertEquals("货到付款", text(first, R.id.tv_order_type));
		assertEquals("14.5元", text(first, R.id.tv_total_prices));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)), text(first, R.id.tv_order_updated));
		// The gallery holds 2 + 1 = 3 images, one per URL across both items.
		assertEquals(3, ((ViewGroup) first.findViewById(R.id.ll_gallery)).getChildCount());
		View second = list.getChildAt(1);
		assertEquals("已发货", text(second, R.id.tv_order_status));
		assertEquals("支付宝支付", text(second, R.id.tv_order_type));

		View cancel = first.findViewById(R.id.tv_order_cancle);
		assertTrue(cancel.isEnabled());
		assertFalse(first.findViewById(R.id.tv_order_confirm).isEnabled());
		cancel.performClick();
		// Success disables the cancel button, so waitFor watches for that change.
		TestSupport.waitFor(() -> !cancel.isEnabled());
		assertEquals("7", TestSupport.param(CANCEL, "oid"));
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

		View confirm = second.findViewById(R.id.tv_order_confirm);
		assertFalse(second.findViewById(R.id.tv_order_cancle).isEnabled());
		confirm.performClick();
		TestSupport.waitFor(() -> "refused".equals(ShadowToast.getTextOfLatestToast()));
		// After a refusal, confirm stays enabled, so the same button is tapped again with a new
		// answer.
		assertTrue(confirm.isEnabled());
		TestSupport.answer(CONFIRM, 200, "{\"ret\":0,\"msg\":\"ok\",\"oid\":8,\"orderStatus\":4}");
		confirm.performClick();
		TestSupport.waitFor(() -> !confirm.isEnabled());
		assertEquals("8", TestSupport.param(CONFIRM, "oid"));
		assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());

		// Clicking row 1 must open detail carrying order 8.
		list.performItemClick(second, 1, 1);
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(8, ((OrderInfo) detail.getSerializableExtra("orderinfo")).getOid().intValue());
		// A row view rebound to an order whose button is enabled drops the disabled background.
		assertNull(list.getAdapter().getView(0, second, list).findViewById(R.id.tv_order_cancle).getBackground());
		// The first row's view is rebound to position 1, and its confirm background is checked the
		// same way.
		assertNull(list.getAdapter().getView(1, first, list).findViewById(R.id.tv_order_confirm).getBackground());
	}
}
