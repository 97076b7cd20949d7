/*
 * Reads and writes shopping cart rows through a session that the constructor opens on the "market"
 * database. Every public method ends by calling closeDatabase.
 */
package com.ixrara.school.cartstore;

import android.content.Context;

import com.ixrara.school.sqlite.ShopCart;
import com.ixrara.school.sqlite.ShopCartDao;

import java.util.List;

public class ShopCartRepository extends SqliteSessionHolder {
	private ShopCartDao shopCartDao;

	public ShopCartRepository(Context context) {
		shopCartDao = openSession(context).getShopCartDao();
	}

	/**
	 * Deletes one row by its primary key.
	 */
	public void removeCart(long id) {
		shopCartDao.deleteByKey(id);
		closeDatabase();
	}

	public void addToCart(ShopCart shopCart) {

		// Looks for an existing row with the same product id, so adding a product already in the
		// cart merges into that row instead of creating a duplicate.
		List<ShopCart> carts = shopCartDao.queryRaw("where PRODUCT_ID = ?", String.valueOf(shopCart.getProductId()));
		if (carts != null && carts.size() > 0) {
			ShopCart entity = carts.get(0);

			// Quantities add up, for example an existing 2 plus a new 3 gives 5, while the real
			// cost is replaced by the incoming value and the row is marked selected.
			entity.setQuantity(shopCart.getQuantity() + entity.getQuantity());
			entity.setIsSelect(true);
			entity.setRealCost(shopCart.getRealCost());

			shopCartDao.update(entity);

		} else {
			// No matching row exists, so the given cart entry is inserted as it is.
			shopCartDao.insert(shopCart);
		}
		closeDatabase();
	}

	public void removeCarts(long[] ids) {
		// A null or empty array skips the deletes, but the database is still closed below.
		if (null != ids && ids.length > 0) {
			for (long id : ids) {
				shopCartDao.deleteByKey(id);
			}
		}
		closeDatabase();
	}

	public List<ShopCart> getCarts() {
		List<ShopCart> carts = shopCartDao.loadAll();
		closeDatabase();
		return carts;
	}

	public void updateCart(ShopCart shopCart) {
		shopCartDao.update(shopCart);
		closeDatabase();
	}
}
