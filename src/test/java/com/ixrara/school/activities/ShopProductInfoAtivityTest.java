/*
 * Tests ShopProductInfoAtivity, which receives a ProductInfo through the "product" extra. The
 * tests check the fields it shows, the count control that stock caps, and adding to the cart,
 * which merges into an existing ShopCartRepository row and finishes with RESULT_OK. They also
 * check that the cart button is disabled when stock is zero or no product is given. The cart is
 * seeded and read back through separate repository instances, so the assertions rely on the rows
 * persisting in the application's storage rather than in any one instance.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixrara.school.R;
import com.ixrara.school.bean.ProductInfo;
import com.ixrara.school.cartstore.ShopCartRepository;
import com.ixrara.school.sqlite.ShopCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopProductInfoAtivityTest {
	/**
	 * Application context shared by every repository this test creates.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Fixture with a fixed alias, 12 sold, price 2.5 and market price 3.0; only the id and stock
	 * vary between uses.
	 */
	private static ProductInfo product(int id, int stock) {
		ProductInfo p = new ProductInfo();
		p.setProductId(id);
		p.setProductAlias("Milk");
		p.setQuantity(stock);
		p.setSoldQuantity(12);
		p.setRealCost(new BigDecimal("2.5"));
		p.setMarketCost(new BigDecimal("3.0"));
		return p;
	}

	/**
	 * A null product leaves the extra off the intent, which exercises the screen's default-title
	 * path.
	 */
	private static ShopProductInfoAtivity open(ProductInfo p) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopProductInfoAtivity.class);
		if (p != null) {
			intent.putExtra("product", p);
		}
		return Robolectric.buildActivity(ShopProductInfoAtivity.class, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** the product shows; the count stays within the stock; add to cart merges the count into the product's row and closes with RESULT_OK. */
	@Test
	public void showsProductAndAddsChosenCountToCart() {
		// Seeds an unselected row for product 7 with quantity 2 and cost 1.0, and a row for
		// product 8 that the add must leave untouched.
		new ShopCartRepository(app).addToCart(new ShopCart(null, 7, "alice", 2, false, 1.0));
		new ShopCartRepository(app).addToCart(new ShopCart(null, 8, "alice", 1, true, 4.0));
		ShopProductInfoAtivity info = open(product(7, 3));
		assertEquals("Milk", text(info, R.id.tv_shopinfo_activity_title));
		assertEquals("库存：3", text(info, R.id.tv_shopinfo_activity_quantity));
		assertEquals("已售：12", text(info, R.id.tv_shopinfo_activity_stored));
		assertEquals("2.5", text(info, R.id.tv_shopinfo_activity_realprice));
		assertEquals("￥3.0", text(info, R.id.tv_shopinfo_activity_marketprice));
		TextView count = info.findViewById(R.id.et);
		assertEquals("1", count.getText().toString());
		// The stock is 3 and the count starts at 1, so three taps go 1→2→3→3; the last tap shows
		// the count stops at the stock.
		for (int i = 0; i < 3; i++) {
			info.findViewById(R.id.iv_1).performClick();
		}
		assertEquals("3", count.getText().toString());
		// One decrement brings the count to 2 before the add.
		info.findViewById(R.id.iv_2).performClick();

		info.findViewById(R.id.btn_shopinfo_activity_addcart).performClick();
		List<ShopCart> carts = new ShopCartRepository(app).getCarts();
		// Merge worked through: the existing 2 plus the chosen 2 gives 4 in the same first row.
		// That row becomes selected and takes the product's price 2.5 in place of 1.0, and there
		// are still only two rows.
		assertEquals(2, carts.size());
		assertEquals(4, (int) carts.get(0).getQuantity());
		assertTrue(carts.get(0).getIsSelect());
		assertEquals(2.5, carts.get(0).getRealCost(), 0);
		assertEquals(1, (int) carts.get(1).getQuantity());
		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
		assertTrue(info.isFinishing());
		// A product without a price goes into the cart without one.
		ProductInfo noPrice = product(9, 3);
		// With realCost null, the stored row's cost must be null rather than zero.
		noPrice.setRealCost(null);
		open(noPrice).findViewById(R.id.btn_shopinfo_activity_addcart).performClick();
		// Index 2 is the new row for product 9, appended after products 7 and 8.
		assertNull(new ShopCartRepository(app).getCarts().get(2).getRealCost());
	}

	/** Out of stock, or no product given: the cart button is disabled; cancel closes without touching the cart. A market price equal to the price is not shown. */
	@Test
	public void cartButtonDisabledWithoutStockOrProduct() {
		ProductInfo samePrice = product(7, 0);
		samePrice.setMarketCost(new BigDecimal("2.5"));
		ShopProductInfoAtivity soldOut = open(samePrice);
		// A market price equal to the price (2.5 and 2.5) leaves the old-price text empty.
		assertEquals("", text(soldOut, R.id.tv_shopinfo_activity_marketprice));
		assertFalse(soldOut.findViewById(R.id.btn_shopinfo_activity_addcart).isEnabled());
		soldOut.findViewById(R.id.btn_shopinfo_activity_buy_cancel).performClick();
		assertTrue(soldOut.isFinishing());
		// No row was added before this point in this test, so an empty cart shows that cancel
		// wrote nothing.
		assertTrue(new ShopCartRepository(app).getCarts().isEmpty());

		// With no product extra, the title falls back to the default string resource.
		ShopProductInfoAtivity none = open(null);
		assertEquals(none.getString(R.string.shopproduct_info_activity_default_title), text(none, R.id.tv_shopinfo_activity_title));
		assertFalse(none.findViewById(R.id.btn_shopinfo_activity_addcart).isEnabled());
	}
}
