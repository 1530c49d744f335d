/*
 * A flat holder combining the fields of HomeResultDto's banner, subscription and layout child
 * beans, so one list can carry mixed home entries. Values go in through setters; only imageUrl,
 * linkUrl, title and pageUrl can be read back here.
 */
package com.teldevex.model.oem.domain;

/**
 * One entry of a home section (banner, subscription or service item). HomeManager fills only the
 * fields of its kind; the others stay null or 0.
 */
public class HomeItemDto {

    /**
     * id is the one field that every kind of entry can fill, since all three source beans carry an
     * id.
     */
    private String id;
    private String imageUrl;
    private String linkUrl;
    private String url;
    /**
     * type is a primitive, so an entry that never sets it, such as a banner, reads as 0.
     */
    private int type;
    private String title;
    private String image;
    private String pageUrl;
    private String iconUrl;
    private String category;
    private String itemCode;
    private String subTitle;

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
