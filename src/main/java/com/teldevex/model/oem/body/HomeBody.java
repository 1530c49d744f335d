/*
 * Request body with a single panl field, filled either through the setter or through the builder,
 * whose build copies the value into a new HomeBody; an unset panl stays null.
 */
package com.teldevex.model.oem.body;

public class HomeBody {

    private String panl;

    public String getPanl() {
        return panl;
    }

    public void setPanl(String panl) {
        this.panl = panl;
    }
    public static final class HomeBodyBuilder {
        private String panl;

        private HomeBodyBuilder() {
        }

        public static HomeBodyBuilder aHomeBody() {
            return new HomeBodyBuilder();
        }

        public HomeBodyBuilder withPanl(String panl) {
            this.panl = panl;
            return this;
        }

        public HomeBody build() {
            HomeBody homeBody = new HomeBody();
            homeBody.setPanl(panl);
            return homeBody;
        }
    }
}
