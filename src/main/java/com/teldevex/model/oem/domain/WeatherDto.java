/*
 * Read-only pair of temperature strings; the class has getters only, so nothing here can set them.
 */
package com.teldevex.model.oem.domain;

/**
 * 天气; temp1 and temp2 are the two temperatures shown on the home page.
 */
public class WeatherDto {

    private String temp1;
    private String temp2;

    public String getTemp1() {
        return temp1;
    }

    public String getTemp2() {
        return temp2;
    }
}
