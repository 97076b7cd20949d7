/*
 * Data holder for one SHOP_CART row. ShopCartDao maps each field to a column by position, and
 * every field is a nullable wrapper so a NULL column reads back as null.
 */
package com.ixrara.school.sqlite;

/**
 * Entity mapped to table "SHOP_CART", in the form greenDAO generates.
 */
public class ShopCart {

	/**
	 * Primary key. It stays null until insert, when ShopCartDao.updateKeyAfterInsert sets it to
	 * the new row id.
	 */
	private Long id;
	private Integer productId;
	private String username;
	private Integer quantity;
	private Boolean isSelect;
	private Double realCost;

	public ShopCart() {
	}

	public ShopCart(Long id) {
		this.id = id;
	}

	/**
	 * The argument order matches the column order that ShopCartDao.readEntity reads.
	 */
	public ShopCart(Long id, Integer productId, String username, Integer quantity, Boolean isSelect, Double realCost) {
		this.id = id;
		this.productId = productId;
		this.username = username;
		this.quantity = quantity;
		this.isSelect = isSelect;
		this.realCost = realCost;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Boolean getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(Boolean isSelect) {
		this.isSelect = isSelect;
	}

	public Double getRealCost() {
		return realCost;
	}

	public void setRealCost(Double realCost) {
		this.realCost = realCost;
	}

}
