/*
 * Request body holding a single openId string. build copies whatever withOpenId last stored into a
 * new OpenIdBody, so calling withOpenId again after a build does not change the body already
 * built, and an unset value stays null.
 */
package com.teldevex.model.oem.body;

public class OpenIdBody {

    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
    public static final class OpenIdBodyBuilder {
        private String openId;

        private OpenIdBodyBuilder() {
        }

        public static OpenIdBodyBuilder anOpenIdBody() {
            return new OpenIdBodyBuilder();
        }

        public OpenIdBodyBuilder withOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public OpenIdBody build() {
            OpenIdBody openIdBody = new OpenIdBody();
            openIdBody.setOpenId(openId);
            return openIdBody;
        }
    }
}
