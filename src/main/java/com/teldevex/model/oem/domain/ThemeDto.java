/*
 * Theme with an id and title, readable only through toString, which prints ThemeDto{id='3',
 * title='null'} for a null title.
 */
package com.teldevex.model.oem.domain;

/**
 * 办事主题
 */
public class ThemeDto {

    private String id;
    private String title;

    @Override
    public String toString() {
        return "ThemeDto{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
