/*
 * Holds one line of an order: product id, name, thumbnail, image list, cost as a BigDecimal and
 * quantity, with no logic beyond accessors.
 */
package com.ixrara.school.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderItemInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    public Integer getId() {
        return id;
    }

    public BigDecimal getProductCost() {
        return productCost;
    }

    public Integer getProductId() {
        return productId;
    }

    public List<String> getProductImages() {
        return productImages;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductThumb() {
        return productThumb;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProductCost(BigDecimal productCost) {
        this.productCost = productCost;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductImages(List<String> productImages) {
        this.productImages = productImages;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductThumb(String productThumb) {
        this.productThumb = productThumb;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    private Integer id;
    private Integer productId;
    private String productName;
    private String productThumb;
    /**
     * Has no initializer, so getProductImages returns null until setProductImages is called; code
     * that iterates it must check for null first.
     */
    private List<String> productImages;
    private BigDecimal productCost;
    /**
     * A primitive int, so an unset quantity reads 0, while the Integer ids can be null.
     */
    private int quantity;
    
}
