/*
 * Tests ShopCartRepository through a new instance for each call, as the screens use it. Adding a
 * product already in the cart merges it into that product's row. Rows are removed by row id, one
 * at a time or as an array, and a null array must be accepted.
 */
package com.ixrara.school.cartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixrara.school.sqlite.ShopCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local cart: one row per product, removed by row id. Each call uses a new repository, as the screens do. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartRepositoryTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private void add(int productId, int quantity, double cost) {
		new ShopCartRepository(context).addToCart(new ShopCart(null, productId, "u", quantity, false, cost));
	}

	private List<ShopCart> carts() {
		return new ShopCartRepository(context).getCarts();
	}

	@Test
	public void sameProductMergesIntoOneSelectedRow() {
		// Worked merge: product 7 with quantity 2 at 1.5, then 7 with quantity 3 at 2.0, gives one
		// row with quantity 5 at cost 2.0. That row is selected though both adds were unselected,
		// and it stays first, ahead of product 8.
		add(7, 2, 1.5);
		add(8, 1, 4.0);
		add(7, 3, 2.0);
		List<ShopCart> carts = carts();
		assertEquals(2, carts.size());
		ShopCart row = carts.get(0);
		assertEquals(7, (int) row.getProductId());
		assertEquals(5, (int) row.getQuantity());
		assertTrue(row.getIsSelect());
		assertEquals(2.0, row.getRealCost(), 0);
		assertEquals(1, (int) carts.get(1).getQuantity());
	}

	@Test
	public void removeCartAndRemoveCartsDeleteRowsById() {
		add(7, 1, 1.0);
		add(8, 1, 1.0);
		add(9, 1, 1.0);
		List<ShopCart> carts = carts();
		// Removes the middle row (product 8), so product 9 moves to index 1.
		new ShopCartRepository(context).removeCart(carts.get(1).getId());
		assertEquals(9, (int) carts().get(1).getProductId());
		// A null array must not throw.
		new ShopCartRepository(context).removeCarts(null);
		// Ids from the first snapshot are still valid, because removing another row does not
		// change them; after this, no rows remain.
		new ShopCartRepository(context).removeCarts(new long[] { carts.get(0).getId(), carts.get(2).getId() });
		assertEquals(0, carts().size());
	}
}
