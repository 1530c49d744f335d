/*
 * Holds a city and county pair for a weather request, set directly or through a builder whose
 * build() copies both into a new body.
 */
package com.teldevex.model.oem.body;

/**
 * 天气
 */
public class WeatherBody {

    private String city;
    /**
     * county is independent of city: either may be null, and nothing links or checks the two.
     */
    private String county;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public static final class WeatherBodyBuilder {
        private String city;
        private String county;

        /**
         * Private; use aWeatherBody().
         */
        private WeatherBodyBuilder() {
        }

        public static WeatherBodyBuilder aWeatherBody() {
            return new WeatherBodyBuilder();
        }

        public WeatherBodyBuilder withCity(String city) {
            this.city = city;
            return this;
        }

        public WeatherBodyBuilder withCounty(String county) {
            this.county = county;
            return this;
        }

        public WeatherBody build() {
            WeatherBody weatherBody = new WeatherBody();
            weatherBody.setCity(city);
            weatherBody.setCounty(county);
            return weatherBody;
        }
    }
}
