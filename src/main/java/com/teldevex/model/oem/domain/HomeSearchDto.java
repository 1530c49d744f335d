/*
 * One home search hit: an id, a display title and a pageUrl, all read-only here.
 */
package com.teldevex.model.oem.domain;

/**
 * 首页搜索结果
 */
public class HomeSearchDto {

    private String id;
    private String title;
    private String pageUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
