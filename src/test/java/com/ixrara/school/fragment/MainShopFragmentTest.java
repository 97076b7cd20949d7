package com.ixrara.school.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.common.widget.ListViewRefresh;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;
import com.ixrara.school.activities.MainActivity;
import com.ixrara.school.activities.ShopProductInfoAtivity;
import com.ixrara.school.bean.ProductInfo;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainShopFragmentTest {
	private static final String CATEGORIES = "/store-web/api/product/category/get_info";
	private static final String PRODUCTS = "/store-web/api/product/get_list";
	private MainActivity main;
	private ExpandableListView elv;
	private ListViewRefresh list;

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		// Food (1) and Daily (2) are the top groups with parentId 0. Snacks (11) and Wash (21) are
		// their children.
		TestSupport.answer(CATEGORIES, 200, "{\"ret\":\"0\",\"totalCount\":\"4\",\"list\":["
				+ "{\"productCategoryId\":1,\"parentId\":0,\"categoryAlias\":\"Food\"},"
				+ "{\"productCategoryId\":2,\"parentId\":0,\"categoryAlias\":\"Daily\"},"
				+ "{\"productCategoryId\":11,\"parentId\":1,\"categoryAlias\":\"Snacks\"},"
				+ "{\"productCategoryId\":21,\"parentId\":2,\"categoryAlias\":\"Wash\"}]}");
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	/** A product-list answer with these product ids (price 3, stock 5) and this total. */
	private static void products(int total, int... ids) {
		StringBuilder list = new StringBuilder();
		for (int id : ids) {
			list.append(list.length() > 0 ? "," : "").append("{\"productId\":").append(id)
					.append(",\"productAlias\":\"P").append(id).append("\",\"realCost\":3.0,\"marketCost\":4.0,\"quantity\":5,\"soldQuantity\":0}");
		}
		TestSupport.answer(PRODUCTS, 200, "{\"ret\":\"0\",\"totalCount\":\"" + total + "\",\"list\":[" + list + "]}");
	}

	/** Opens the shop tab behind the licence check (its path fails) and waits for the first products. */
	private void openShop(int rows) {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.lrl_main_shop).performClick();
		shadowOf(getMainLooper()).idle();
		elv = main.findViewById(R.id.elv_shop);
		list = main.findViewById(R.id.lv_shop_content);
		// The adapter is checked for null because polling can start before it is set.
		TestSupport.waitFor(() -> list.getAdapter() != null && rows() == rows);
	}

	private int rows() {
		// The pull header and the see-more footer are adapter items too, so they are left out of
		// the count.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The on-screen view of product row i (the refresh header is the list's first child). */
	private View row(int i) {
		shadowOf(getMainLooper()).idle();
		return list.getChildAt(list.getHeaderViewsCount() + i);
	}

	private void tapCategory(int flatPosition) {
		shadowOf(getMainLooper()).idle();
		// Flat positions count groups and expanded children as they are laid out.
		elv.performItemClick(elv.getChildAt(flatPosition), flatPosition, elv.getItemIdAtPosition(flatPosition));
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** categories and the first category's products show; a row's cart button adds to the cart and the bar re-totals; a row tap opens the product. */
	@Test
	public void shopFillsListAddsToCartAndOpensProduct() {
		// Row 900 is selected: 1 item at 2.50. Row 901 is unselected and must not count.
		new ShopCartRepository(RuntimeEnvironment.getApplication()).addToCart(new ShopCart(null, 900, "u", 1, true, 2.5));
		new ShopCartRepository(RuntimeEnvironment.getApplication()).addToCart(new ShopCart(null, 901, "u", 5, false, 10.0));
		products(1, 101);
		openShop(1);
		assertEquals(2, elv.getExpandableListAdapter().getGroupCount());
		assertEquals("Food", text(elv.getChildAt(0), R.id.tvGRoupName));
		// The first group's id, 1, is loaded at page 1.
		assertEquals("1", TestSupport.param(PRODUCTS, "cid"));
		assertEquals("1", TestSupport.param(PRODUCTS, "page"));
		View bar = main.findViewById(R.id.rl_shop_bottom);
		// Only selected rows count.
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("1", text(bar, R.id.tv_shop_cart_num));
		assertEquals("￥2.50", text(bar, R.id.tv_shop_price));

		View row = row(0);
		assertEquals("P101", text(row, R.id.tv_title));
		// iv_1 raises the row's count from 1 to 2 before the add.
		row.findViewById(R.id.iv_1).performClick();
		row.findViewById(R.id.btn_cart).performClick();
		// 1 + 2 = 3 items, and 2.5 + 2 × 3 = 8.50. The new row is stored as selected at price 3.
		assertEquals("3", text(bar, R.id.tv_shop_cart_num));
		assertEquals("￥8.50", text(bar, R.id.tv_shop_price));
		List<ShopCart> carts = new ShopCartRepository(main).getCarts();
		assertEquals(3, carts.size());
		assertEquals(101, (int) carts.get(2).getProductId());
		assertEquals(2, (int) carts.get(2).getQuantity());

		row.findViewById(R.id.rl_root).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopProductInfoAtivity.class.getName(), open.getComponent().getClassName());
		// The row passes its ProductInfo to the product screen as the "product" extra.
		assertEquals(101, ((ProductInfo) open.getSerializableExtra("product")).getProductId());
		// Adding there and coming back with RESULT_OK re-totals the bar.
		ShopProductInfoAtivity info = Robolectric.buildActivity(ShopProductInfoAtivity.class, open).setup().get();
		// The product screen's default count of 1 merges into 101's row: 4 items, and 8.50 + 3 =
		// 11.50.
		info.findViewById(R.id.btn_shopinfo_activity_addcart).performClick();
		// Only the returned result triggers the re-total.
		shadowOf(main).receiveResult(open, shadowOf(info).getResultCode(), null);
		assertEquals("4", text(bar, R.id.tv_shop_cart_num));
		assertEquals("￥11.50", text(bar, R.id.tv_shop_price));
	}

	/** Tapping a group or a child loads that category's products; a failing list shows the server's message and empties the rows. */
	@Test
	public void tappingCategoryLoadsItsProducts() throws InterruptedException {
		products(1, 101);
		openShop(1);
		products(2, 201, 202);
		// Food is not expanded, so flat position 1 is Daily, id 2.
		tapCategory(1);
		TestSupport.waitFor(() -> rows() == 2);
		assertEquals("2", TestSupport.param(PRODUCTS, "cid"));
		assertEquals("1", TestSupport.param(PRODUCTS, "page"));
		assertEquals("P201", text(row(0), R.id.tv_title));
		// The tapped group opened: its child "Wash" follows it.
		assertTrue(elv.isGroupExpanded(1));
		// A 500 answer shows the answer's msg as a toast and clears the rows.
		TestSupport.answer(PRODUCTS, 500, "{\"ret\":500,\"msg\":\"no products\"}");
		// With Daily expanded, flat position 2 is its child Wash, id 21.
		tapCategory(2);
		TestSupport.waitFor(() -> rows() == 0);
		assertEquals("21", TestSupport.param(PRODUCTS, "cid"));
		assertEquals("no products", ShadowToast.getTextOfLatestToast());
		// Tapping another category before the first answers: only the last tapped one's rows show.
		products(2, 201, 202);
		tapCategory(1);
		// Food is tapped right after Daily, before Daily's answer comes. The sleep and idle give
		// the earlier answer time to land.
		elv.performItemClick(elv.getChildAt(0), 0, elv.getItemIdAtPosition(0));
		TestSupport.waitFor(() -> "1".equals(TestSupport.param(PRODUCTS, "cid")) && rows() == 2);
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		assertEquals(2, rows());
	}

	/** The see-more footer shows while fewer rows than totalCount are loaded and fetches the next page; pulling down reloads page 1. */
	@Test
	public void pagingFollowsTotalCountAndPullRefreshes() {
		// totalCount 4 with 2 rows loaded, so the see-more footer shows.
		products(4, 1, 2);
		openShop(2);
		assertEquals(1, list.getFooterViewsCount());
		View more = list.findViewById(R.id.load_more_view);
		assertEquals(main.getString(R.string.subch_see_more), text(more, R.id.load_more_tv));
		// On page 2, P3's market price equals its price and P4 has no prices at all.
		TestSupport.answer(PRODUCTS, 200, "{\"ret\":\"0\",\"totalCount\":\"4\",\"list\":["
				+ "{\"productId\":3,\"productAlias\":\"P3\",\"realCost\":3.0,\"marketCost\":3.0,\"quantity\":5},"
				+ "{\"productId\":4,\"productAlias\":\"P4\",\"quantity\":5}]}");
		more.performClick();
		TestSupport.waitFor(() -> rows() == 4);
		assertEquals("2", TestSupport.param(PRODUCTS, "page"));
		// All 4 of 4 rows are loaded, so the footer is removed.
		assertEquals(0, list.getFooterViewsCount());
		// A recycled row that showed an old price shows none for a product whose market price is its price,
		// and no price for a product without one.
		assertEquals("￥4.0", text(row(0), R.id.tv_price_old));
		assertEquals("", text(list.getAdapter().getView(list.getHeaderViewsCount() + 2, row(0), list), R.id.tv_price_old));
		assertEquals("", text(list.getAdapter().getView(list.getHeaderViewsCount() + 3, row(1), list), R.id.tv_price));

		// A page-1 answer with totalCount 3 and 2 rows, so the footer comes back after the pull.
		products(3, 1, 2);
		// A finger drags down from the top of the list and lets go past the header's height.
		long t = SystemClock.uptimeMillis();
		// Events are 20 ms apart: DOWN first, UP last, MOVE between, ending at y 700.
		int[] ys = { 0, 50, 100, 400, 700, 700 };
		for (int k = 0; k < ys.length; k++) {
			int action = k == 0 ? MotionEvent.ACTION_DOWN : k == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, action, 10, ys[k], 0));
		}
		TestSupport.waitFor(() -> rows() == 2);
		// The pull asks for page 1 again and replaces the 4 rows with 2.
		assertEquals("1", TestSupport.param(PRODUCTS, "page"));
		assertEquals(1, list.getFooterViewsCount());
	}
}
