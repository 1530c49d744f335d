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

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }
}
