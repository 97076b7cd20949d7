/*
 * A shopping cart row from ShopCart extended with the ProductInfo it refers to, serializable so it
 * can travel inside ShoppingCartAnalysis.
 */
package com.ixrara.school.bean;

import com.ixrara.school.sqlite.ShopCart;

import java.io.Serializable;

public class WoCart extends ShopCart implements Serializable{
	private static final long serialVersionUID = -670635279842275553L;
	private ProductInfo product;
	public ProductInfo getProduct() {
		return product;
	}
	/**
	 * Stores the product that getProduct returns; the method name differs from the getter's, so
	 * callers must use it as spelled.
	 */
	public void setPriduct(ProductInfo product) {
		this.product = product;
	}  
}
