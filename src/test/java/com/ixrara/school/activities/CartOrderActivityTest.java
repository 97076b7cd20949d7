/*
 * Drives the checkout screen against TestSupport's server. setUp starts the server, initialises
 * ImageLoader and stores a logged-in user in preferences. open() puts three rows in the local cart
 * and launches the activity with a checkout of two of them. The activity then loads the address
 * list into a RadioGroup, and the tests wait for that. They check the submitted form (token,
 * userId, and an order JSON parsed back into OrderInfo), the toasts, the cart rows left, the
 * refresh broadcast, and the intents for adding and editing addresses.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.util.JsonUtils;
import com.common.util.PreferenceUtils;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;
import com.ixrara.school.bean.OrderInfo;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartOrderActivityTest {
	private static final String ADDRESSES = "/store-web/api/user/address/get_list";
	private static final String SUBMIT = "/store-web/api/order/submit";
	/**
	 * NORTH has addressId 7 and is not the default; SOUTH has 8 and is the default.
	 */
	private static final String NORTH = "{\"addressId\":7,\"mobile\":\"13800000001\",\"area\":\"North\",\"school\":\"A\",\"address\":\"Room 1\",\"isDefault\":\"0\"}";
	private static final String SOUTH = "{\"addressId\":8,\"mobile\":\"13800000002\",\"area\":\"South\",\"school\":\"B\",\"address\":\"Room 2\",\"isDefault\":\"1\"}";
	private final Application app = RuntimeEnvironment.getApplication();
	private CartOrderActivity activity;
	private RadioGroup addresses;

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		// The submit must carry this logged-in user: user id 5, the username and the token, all
		// checked in the sent form.
		PreferenceUtils.putInt(app, "uid", 5);
		PreferenceUtils.putString(app, "username", "13800000000");
		PreferenceUtils.putString(app, "token", "tok");
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private static String addressList(String... list) {
		// The screen reads this envelope: ret 0, and totalCount equal to the number of entries.
		return "{\"ret\":0,\"msg\":\"\",\"totalCount\":" + list.length + ",\"list\":[" + String.join(",", list) + "]}";
	}

	/** Three cart rows (ids 1-3); the checkout of rows 1 and 2, as the cart tab sends it, at 8.5. */
	private void open() {
		// Each pair is a productId and a quantity; stored in this order they get ids 1 to 3, and
		// only productId 103 stays out of the checkout.
		int[][] rows = { { 101, 2 }, { 102, 1 }, { 103, 4 } };
		for (int[] row : rows) {
			new ShopCartRepository(app).addToCart(new ShopCart(null, row[0], "u", row[1], true, 0.0));
		}
		String order = "{\"woCarts\":[{\"id\":1,\"productId\":101,\"quantity\":2,\"isSelect\":true,\"product\":"
				+ "{\"productId\":101,\"productAlias\":\"Chips\",\"realCost\":2.75,\"marketCost\":3}},"
				+ "{\"id\":2,\"productId\":102,\"quantity\":1,\"isSelect\":true,\"product\":"
				+ "{\"productId\":102,\"productAlias\":\"Cola\",\"realCost\":3,\"marketCost\":4}}]}";
		// money 8.5 matches the lines, 2 × 2.75 + 1 × 3; the shown total and totalCost follow this
		// extra.
		Intent intent = new Intent(app, CartOrderActivity.class).putExtra("order", order).putExtra("money", 8.5);
		activity = Robolectric.buildActivity(CartOrderActivity.class, intent).setup().get();
		addresses = (RadioGroup) activity.findViewById(R.id.rg_address);
	}

	private OrderInfo submitted() {
		// The order goes out as one JSON form field, which is parsed back here.
		return (OrderInfo) JsonUtils.fromJson(TestSupport.param(SUBMIT, "order"), OrderInfo.class);
	}

	@Test
	public void submitSendsTheOrderEmptiesThoseRowsRefreshesTheCartAndCloses() {
		TestSupport.answer(ADDRESSES, 200, addressList(NORTH, SOUTH));
		TestSupport.answer(SUBMIT, 200, "{\"ret\":0,\"msg\":\"订单已提交\",\"oid\":1}");
		open();
		assertEquals("￥8.5", ((TextView) activity.findViewById(R.id.tv_order_goods_total)).getText().toString());
		// The screen shows one image per checkout line.
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_images)).getChildCount());
		TestSupport.waitFor(() -> addresses.getChildCount() == 2);
		// Radio ids are list positions, so SOUTH, second in the list, has id 1.
		assertEquals(1, addresses.getCheckedRadioButtonId()); // the default address
		// A label is the area, school and address run together, then a space, then the mobile.
		assertEquals("SouthBRoom 2 13800000002", ((TextView) addresses.getChildAt(1)).getText().toString());

		((Spinner) activity.findViewById(R.id.sn_receivegoods)).setSelection(2);
		((EditText) activity.findViewById(R.id.et_buyhelp)).setText("batteries");
		// Spinner position 2 becomes deliverTime 17:00-19:00 and the help text becomes helpBuy;
		// the weixin radio gives payment type 2.
		activity.findViewById(R.id.rb_weixin).performClick();
		activity.findViewById(R.id.btn_order_submit).performClick();
		// A successful answer finishes the activity.
		TestSupport.waitFor(activity::isFinishing);

		assertEquals("tok", TestSupport.param(SUBMIT, "token"));
		assertEquals("5", TestSupport.param(SUBMIT, "userId"));
		OrderInfo order = submitted();
		assertEquals(5, order.getUserId().intValue());
		assertEquals("13800000000", order.getUserName());
		// The receiver name is the username, since the address has no name field.
		assertEquals("13800000000", order.getReceiverName());
		assertEquals(8, order.getAddressId().intValue());
		assertEquals("13800000002", order.getReceiverMobile());
		// The address text is the label without the mobile.
		assertEquals("SouthBRoom 2", order.getAddress());
		assertEquals("17:00-19:00", order.getDeliverTime());
		assertEquals("batteries", order.getHelpBuy());
		assertEquals(2, order.getPaymentType().intValue());
		assertEquals(8.5, order.getTotalCost(), 0.001);
		assertEquals(2, order.getItems().size());
		assertEquals(101, order.getItems().get(0).getProductId().intValue());
		assertEquals("Chips", order.getItems().get(0).getProductName());
		assertEquals(2, order.getItems().get(0).getQuantity());
		assertEquals(102, order.getItems().get(1).getProductId().intValue());

		// The toast text is not the msg the server sent.
		assertEquals("订单提交成功！", ShadowToast.getTextOfLatestToast());
		List<ShopCart> left = new ShopCartRepository(app).getCarts();
		// Rows 1 and 2 were removed, and only productId 103 remains.
		assertEquals(1, left.size());
		assertEquals(103, left.get(0).getProductId().intValue());
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "actionShopCartRefresh".equals(i.getAction())));
	}

	@Test
	public void paymentTypeMapsFromTheRadiosAndAFailureKeepsScreenAndCart() {
		TestSupport.answer(ADDRESSES, 200, addressList(NORTH));
		TestSupport.answer(SUBMIT, 500, "{\"ret\":500,\"msg\":\"Cola sold out\"}");
		open();
		// With one address and none marked default, the first one is checked.
		TestSupport.waitFor(() -> addresses.getCheckedRadioButtonId() == 0);
		int[][] cases = { { R.id.rb_hdfk, 3 }, { R.id.rb_zfb, 1 }, { R.id.rb_weixin, 2 } };
		for (int n = 0; n < cases.length; n++) {
			// Each failed submit shows one toast, so waiting on the count waits for that submit's
			// answer.
			int expected = cases[n][1], toasts = n + 1;
			activity.findViewById(cases[n][0]).performClick();
			activity.findViewById(R.id.btn_order_submit).performClick();
			TestSupport.waitFor(() -> ShadowToast.shownToastCount() == toasts);
			// param reads the last request's body, so this sees the submit just made.
			assertEquals(expected, submitted().getPaymentType().intValue());
			// On failure the toast shows the server's msg.
			assertEquals("Cola sold out", ShadowToast.getTextOfLatestToast());
		}
		assertFalse(activity.isFinishing());
		assertEquals(3, new ShopCartRepository(app).getCarts().size());
	}

	@Test
	public void withoutAnAddressSubmitPromptsAndSendsNothing() {
		// the address list fails (the default 404 answer): its message shows, no address is checked
		open();
		// The msg of the 404 answer appears as the toast.
		TestSupport.waitFor(() -> "no such path".equals(ShadowToast.getTextOfLatestToast()));
		activity.findViewById(R.id.btn_order_submit).performClick();
		// With no checked address, the submit shows only a prompt and sends no request.
		assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
		assertFalse(TestSupport.requested(SUBMIT));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void addAndEditGoThroughMyAddressAndTheListReloadsOnReturn() {
		TestSupport.answer(ADDRESSES, 200, addressList(NORTH, SOUTH));
		open();
		TestSupport.waitFor(() -> addresses.getChildCount() == 2);
		ShadowActivity shadow = shadowOf(activity);

		activity.findViewById(R.id.tv_addressadd).performClick();
		ShadowActivity.IntentForResult add = shadow.getNextStartedActivityForResult();
		assertEquals(MyAddressActivity.class.getName(), add.intent.getComponent().getClassName());
		// The return extra is 1 for adding and 2 for editing.
		assertEquals("1", add.intent.getStringExtra("return"));

		// Checking NORTH makes it the address that the edit sends.
		addresses.getChildAt(0).performClick();
		activity.findViewById(R.id.tv_editaddress).performClick();
		ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
		assertEquals(MyAddressActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals("2", edit.intent.getStringExtra("return"));
		assertEquals("13800000001", edit.intent.getStringExtra("parame"));
		assertEquals("North", edit.intent.getStringExtra("parame2"));
		assertEquals("A", edit.intent.getStringExtra("parame3"));
		assertEquals("Room 1", edit.intent.getStringExtra("parame4"));
		// The edit passes NORTH's mobile, area, school, address and id 7 in the parame extras.
		assertEquals(7, edit.intent.getIntExtra("parame5", 0));

		TestSupport.answer(ADDRESSES, 200, addressList(NORTH, SOUTH,
				"{\"addressId\":9,\"mobile\":\"13800000003\",\"area\":\"East\",\"school\":\"C\",\"address\":\"Room 3\",\"isDefault\":\"0\"}"));
		// Result code 0 is Activity.RESULT_CANCELED, yet the list still reloads, now with the
		// third address.
		shadow.receiveResult(edit.intent, 0, new Intent());
		TestSupport.waitFor(() -> addresses.getChildCount() == 3);
		assertEquals("EastCRoom 3 13800000003", ((TextView) addresses.getChildAt(2)).getText().toString());
	}
}
