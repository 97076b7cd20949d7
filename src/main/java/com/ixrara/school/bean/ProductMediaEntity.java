/*
 * Plain data holder for one media record tied to a product; each getter and setter only reads or
 * writes its matching field, with no checks or conversion.
 */
package com.ixrara.school.bean;

import java.math.BigDecimal;

public class ProductMediaEntity{
    /**
     * A primitive int, so an unset id reads as 0, while productId below is an Integer and reads as
     * null until it is set.
     */
    private int productMediaId;
    private String mediaType;
    private String mediaUrl;
    private String fileFormat;
    private String fileName;
    /**
     * The setter stores whatever BigDecimal it is given, including null, without scaling or
     * rounding it.
     */
    private BigDecimal mediaSize;
    private Integer productId;

    public String getFileFormat() {
        return(this.fileFormat);
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getFileName() {
        return(this.fileName);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public BigDecimal getMediaSize() {
        return(this.mediaSize);
    }

    public void setMediaSize(BigDecimal mediaSize) {
        this.mediaSize = mediaSize;
    }

    public String getMediaType() {
        return(this.mediaType);
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return(this.mediaUrl);
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Integer getProductId() {
        return(this.productId);
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public int getProductMediaId() {
        return(this.productMediaId);
    }

    public void setProductMediaId(int productMediaId) {
        this.productMediaId = productMediaId;
    }


}
