/*
 * Holds one product category (its id, optional parent and sort ids, and name, alias and
 * description) behind accessors only.
 */
package com.ixrara.school.bean;

public class ProductCategoryEntity {
	private int productCategoryId;
	/**
	 * parentId and sortId are Integer and stay null when unset, while productCategoryId is an int
	 * that reads 0. Code that unboxes the wrappers must check for null first.
	 */
	private Integer parentId;
	private Integer sortId;
	private String categoryName;
	private String categoryAlias;
	private String categoryDesc;
	public String getCategoryAlias() {
		return categoryAlias;
	}
	public String getCategoryDesc() {
		return categoryDesc;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public Integer getParentId() {
		return parentId;
	}
	public int getProductCategoryId() {
		return productCategoryId;
	}
	public Integer getSortId() {
		return sortId;
	}
	public void setCategoryAlias(String categoryAlias) {
		this.categoryAlias = categoryAlias;
	}
	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}
	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}
}
