/*
 * Mutable bean for one home page section, holding a view type, display texts and an icon, a more
 * flag, counts, a status, a page URL and its list of HomeItemDto entries, all read and written
 * through plain getters and setters.
 */
package com.teldevex.model.oem.domain;

import java.util.List;

public class HomeDto {

    /**
     * Numeric fields start at 0, the boolean at false and references at null until a setter runs.
     */
    private int itemViewType;
    private String lifeName;
    private String lifeIcon;
    private String rightText;

    private boolean isMore;

    private String id;

    /** 区域项 */
    private List<HomeItemDto> itemDtos;

    private int serverCount;

    private int status;

    private String pageUrl;

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getLifeName() {
        return lifeName;
    }

    public void setLifeName(String lifeName) {
        this.lifeName = lifeName;
    }

    public String getLifeIcon() {
        return lifeIcon;
    }

    public void setLifeIcon(String lifeIcon) {
        this.lifeIcon = lifeIcon;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<HomeItemDto> getItemDtos() {
        return itemDtos;
    }

    public void setItemDtos(List<HomeItemDto> itemDtos) {
        this.itemDtos = itemDtos;
    }

    public int getServerCount() {
        return serverCount;
    }

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
