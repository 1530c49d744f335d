/*
 * News item of which only the title can be read back.
 */
package com.teldevex.model.oem.domain;

/**
 * 新闻
 */
public class NewsDto {

    private String id;
    private String title;

    public String getTitle() {
        return title;
    }
}
