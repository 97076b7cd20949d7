/*
 * Holds one product's catalog data: category, shop and brand ids, codes and text, prices as
 * BigDecimal, stock and sold counts, a thumbnail and a set of image addresses. An instance is
 * either built whole by the fourteen-argument constructor or created empty and filled through
 * setters. Neither constructor touches productImages, which starts as an empty HashSet because
 * field initializers run before any constructor body. getId exposes productId under a second name.
 */
package com.ixrara.school.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class ProductInfo implements Serializable {

    /**
     * Declaring the fourteen-argument constructor removes Java's implicit no-argument one, so this
     * explicit empty constructor is what allows creating an instance with no arguments.
     */
    public ProductInfo()
    {
    }

    private static final long serialVersionUID = 5872916765453457744L;
    /**
     * productId is a primitive int, so it reads 0 when unset, and getId, which boxes it, never
     * returns null; the other ids are Integer and can be null.
     */
    private int productId;
    private Integer productCategoryId;
    private Integer shopId;
    private Integer productBrandId;
    private String brandAlias;
    private String productNo;
    private String productAlias;
    private String productDesc;
    /**
     * These are BigDecimal, so comparisons should use compareTo. equals also checks scale, so 1.0
     * and 1.00 are not equal under it.
     */
    private BigDecimal marketCost;
    private BigDecimal realCost;
    private BigDecimal discount;
    private Integer quantity;
    private Integer soldQuantity;
    private String productThumb;

    /**
     * Parameters follow the field order above. Several share a type (five Integers, three
     * BigDecimals, five Strings), so swapped arguments compile unnoticed.
     */
    public ProductInfo(final int productId,
            final Integer productCategoryId,
            final Integer shopId,
            final Integer productBrandId,
            final String brandAlias,
            final String productNo,
            final String productAlias,
            final String productDesc,
            final BigDecimal marketCost,
            final BigDecimal realCost,
            final BigDecimal discount,
            final Integer quantity,
            final Integer soldQuantity,
            final String productThumb) {
        this.productId = productId;
        this.productCategoryId = productCategoryId;
        this.shopId = shopId;
        this.productBrandId = productBrandId;
        this.brandAlias = brandAlias;
        this.productNo = productNo;
        this.productAlias = productAlias;
        this.productDesc = productDesc;
        this.marketCost = marketCost;
        this.realCost = realCost;
        this.discount = discount;
        this.quantity = quantity;
        this.soldQuantity = soldQuantity;
        this.productThumb = productThumb;
    }

    public String getBrandAlias() {
        return brandAlias;
    }

    public BigDecimal getDiscount() {
        return discount;
    }
    /**
     * Returns the same value as getProductId, autoboxed: productId 7 gives Integer 7, and an unset
     * product gives 0, never null.
     */
    public Integer getId() {
        return this.getProductId();
    }

    public BigDecimal getMarketCost() {
        return marketCost;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public Integer getProductBrandId() {
        return productBrandId;
    }

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * Returns the set object itself, so adding to it changes this product.
     */
    public Set<String> getProductImages() {
        return productImages;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductThumb() {
        return productThumb;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getRealCost() {
        return realCost;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSoldQuantity() {
        return soldQuantity;
    }

    public void setBrandAlias(String brandAlias) {
        this.brandAlias = brandAlias;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setMarketCost(BigDecimal marketCost) {
        this.marketCost = marketCost;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setProductBrandId(Integer productBrandId) {
        this.productBrandId = productBrandId;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImages(Set<String> productImages) {
        this.productImages = productImages;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductThumb(String productThumb) {
        this.productThumb = productThumb;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRealCost(BigDecimal realCost) {
        this.realCost = realCost;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSoldQuantity(Integer soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    /**
     * Declared last but initialized before either constructor body runs. As a HashSet it drops
     * duplicate image strings and keeps no order, and setProductImages may replace it with null.
     */
    private Set<String> productImages = new HashSet<String>(0);
}
