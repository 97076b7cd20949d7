/*
 * Drives the cart tab of MainActivity against the stub server from TestSupport, which each test
 * starts and stops. The local rows in ShopCartRepository supply the product ids sent as "pids" to
 * the product-info API. The rows that answer returns fill the list, and the bottom totals sum
 * price × quantity over the selected rows only. The tests cover selection toggles, the +/-
 * quantity controls, and checkout to CartOrderActivity with a "money" extra and "order" JSON. They
 * also cover the long-press delete dialog, the empty cart, and reloads triggered by the
 * "actionShopCartRefresh" broadcast.
 */
package com.ixrara.school.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.util.JsonUtils;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;
import com.ixrara.school.activities.CartOrderActivity;
import com.ixrara.school.activities.MainActivity;
import com.ixrara.school.bean.ShoppingCartAnalysis;
import com.ixrara.school.bean.WoCart;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainCartFragmentTest {
	private static final String INFO = "/store-web/api/product/get_info";
	/**
	 * Fixtures: product 101 has price 5.5, market price 6.5 and stock 30; product 102 has price 3
	 * and market price 4.
	 */
	private static final String P101 = "{\"productId\":101,\"productAlias\":\"Chips\",\"realCost\":5.5,\"marketCost\":6.5,\"quantity\":30}";
	private static final String P102 = "{\"productId\":102,\"productAlias\":\"Cola\",\"realCost\":3,\"marketCost\":4,\"quantity\":10}";
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * openCart sets main and list, and the row and text helpers read them, so openCart must run
	 * first.
	 */
	private Activity main;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private void add(int productId, int quantity, boolean selected) {
		new ShopCartRepository(app).addToCart(new ShopCart(null, productId, "u", quantity, selected, 0.0));
	}

	/** MainActivity (kept open by the failing licence check) on its cart tab, once the list has the given rows. */
	private void openCart(int rows) {
		// The tab click queues a fragment transaction; idling the looper runs it before the list
		// is looked up.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.lrl_main_cart).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		list = (ListView) main.findViewById(R.id.content);
		waitFor(rows);
	}

	private void waitFor(int rows) {
		// The server answer arrives off the main thread, so this polls the adapter count. It then
		// idles 100 ms so posted UI work, such as totals and row binding, runs.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == rows);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * getChildAt returns the on-screen view, so the list must already be laid out.
	 */
	private View row(int i, int id) {
		return list.getChildAt(i).findViewById(id);
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Returns null when the cart has no row for the product.
	 */
	private ShopCart stored(int productId) {
		for (ShopCart cart : new ShopCartRepository(app).getCarts()) {
			if (cart.getProductId() == productId) {
				return cart;
			}
		}
		return null;
	}

	@Test
	public void cartJoinsServerProductsTotalsSelectedRowsAndChecksOut() {
		add(101, 2, true);
		add(102, 1, false);
		add(103, 1, true); // the server does not return 103: its row is left out
		TestSupport.answer(INFO, 200, "{\"ret\":\"0\",\"list\":[" + P101 + "," + P102 + "]}");
		openCart(2);
		// All three local ids are requested in insertion order, including 103, which the server
		// omits.
		assertEquals("101,102,103", TestSupport.param(INFO, "pids"));
		assertEquals("Chips", ((TextView) row(0, R.id.tv_cartfragment_item_product_title)).getText().toString());
		// Only 101 is selected: 5.5 × 2 = 11.00 and 6.5 × 2 = 13.00. Product 102 is unselected and
		// 103 is absent from the answer.
		assertEquals("￥11.00", text(R.id.real_price));
		assertEquals("￥13.00", text(R.id.market_price));
		assertEquals("配送费：免费", text(R.id.peisong));
		// A row view rebound to a row with the other selection leaves both stored selections alone.
		list.getAdapter().getView(1, list.getChildAt(0), list);
		list.getAdapter().getView(0, list.getChildAt(0), list);
		assertTrue(stored(101).getIsSelect());
		assertFalse(stored(102).getIsSelect());

		// Selecting 102 adds 3: 11 + 3 = 14.00.
		row(1, R.id.cbtn_cartfragment_item).performClick();
		assertTrue(stored(102).getIsSelect());
		assertEquals("￥14.00", text(R.id.real_price));
		// One increment on 101 gives quantity 3: 16.5 + 3 = 19.50, and for market prices 19.5 + 4
		// = 23.50.
		row(0, R.id.iv_1).performClick();
		assertEquals(3, stored(101).getQuantity().intValue());
		assertEquals("￥19.50", text(R.id.real_price));
		assertEquals("￥23.50", text(R.id.market_price));
		// Two decrements take 101 from 3 to 1: 5.5 + 3 = 8.50.
		row(0, R.id.iv_2).performClick();
		row(0, R.id.iv_2).performClick();
		assertEquals(1, stored(101).getQuantity().intValue());
		assertEquals("￥8.50", text(R.id.real_price));

		main.findViewById(R.id.jiesuan).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CartOrderActivity.class.getName(), next.getComponent().getClassName());
		// The money extra equals the displayed real total.
		assertEquals(8.5, next.getDoubleExtra("money", 0), 0.001);
		List<WoCart> ordered = ((ShoppingCartAnalysis) JsonUtils.fromJson(next.getStringExtra("order"),
				ShoppingCartAnalysis.class)).getWoCarts();
		// Both rows are now selected, so both are ordered in list order, each carrying its server
		// product.
		assertEquals(2, ordered.size());
		assertEquals(101, ordered.get(0).getProductId().intValue());
		assertEquals(1, ordered.get(0).getQuantity().intValue());
		assertEquals(102, ordered.get(1).getProductId().intValue());
		assertEquals("Cola", ordered.get(1).getProduct().getProductAlias());
	}

	/** Long press asks, OK deletes; the row moving up shows no old price when its market price equals its price. */
	@Test
	public void longPressAsksAndOkDeletesTheRow() {
		add(101, 2, true);
		add(102, 1, true);
		// Product 102 with its market price equal to its price of 3.
		String samePrice = P102.replace("\"marketCost\":4", "\"marketCost\":3");
		TestSupport.answer(INFO, 200, "{\"ret\":\"0\",\"list\":[" + P101 + "," + samePrice + "]}");
		openCart(2);
		// 5.5 × 2 + 3 = 14.00.
		assertEquals("￥14.00", text(R.id.real_price));
		assertEquals("￥6.5", ((TextView) row(0, R.id.tv_cartfragment_item_product_marketprce)).getText().toString());
		// The first pass presses cancel and must keep the row; the second presses OK and deletes
		// it.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			// Calls the listener directly for position 0, the row for product 101.
			list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定要删除该商品吗？", shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getAdapter().getCount());
		assertNull(stored(101));
		assertEquals(1, new ShopCartRepository(app).getCarts().size());
		// Only 102 remains: 3.00.
		assertEquals("￥3.00", text(R.id.real_price));
		// After relayout, row 0 is product 102, whose equal market price leaves the old-price text
		// empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ((TextView) row(0, R.id.tv_cartfragment_item_product_marketprce)).getText().toString());
	}

	@Test
	public void emptyCartShowsZeroAndNothingSelectedChecksNothingOut() {
		// With no local rows, no info request is made; totals show "￥0" without decimals.
		openCart(0);
		assertFalse(TestSupport.requested(INFO));
		assertEquals("￥0", text(R.id.real_price));
		assertEquals("￥0", text(R.id.market_price));
		assertEquals("免费配送", text(R.id.peisong));
		// Checkout with nothing selected starts no screen.
		main.findViewById(R.id.jiesuan).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		// a row added elsewhere shows after the refresh broadcast; unselected, it is not checked out
		add(102, 1, false);
		TestSupport.answer(INFO, 200, "{\"ret\":\"0\",\"list\":[" + P102 + "]}");
		// The broadcast reloads both the repository and the server answer.
		app.sendBroadcast(new Intent("actionShopCartRefresh"));
		waitFor(1);
		// The only row is unselected, so the total is 0.00 and checkout still starts nothing.
		assertEquals("￥0.00", text(R.id.real_price));
		main.findViewById(R.id.jiesuan).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		// a selected product without prices counts as 0; an empty answer leaves no rows
		add(104, 1, true);
		// Product 104 has no prices and counts as 0; its quantity of 3 is the server's, while the
		// local quantity is 1.
		TestSupport.answer(INFO, 200, "{\"ret\":\"0\",\"list\":[" + P102 + ",{\"productId\":104,\"quantity\":3}]}");
		app.sendBroadcast(new Intent("actionShopCartRefresh"));
		waitFor(2);
		assertEquals("￥0.00", text(R.id.real_price));
		// An empty body leaves the list with no rows.
		TestSupport.answer(INFO, 200, "");
		app.sendBroadcast(new Intent("actionShopCartRefresh"));
		waitFor(0);
	}
}
