/*
 * Holds the cellphone, type and sign of an SMS code request as strings, with a builder that copies
 * them into a new body on build().
 */
package com.teldevex.model.oem.body;

/**
 * 短信验证码
 */
public class SmsBody {

    private String cellphone;
    /**
     * type and sign are free strings; no allowed values are defined or checked here.
     */
    private String type;
    private String sign;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Keeps its own fields, like the other body builders, so later with calls never alter a body
     * already built.
     */
    public static final class SmsBodyBuilder {
        private String cellphone;
        private String type;
        private String sign;

        private SmsBodyBuilder() {
        }

        public static SmsBodyBuilder aSmsBody() {
            return new SmsBodyBuilder();
        }

        public SmsBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public SmsBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public SmsBodyBuilder withSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Fields not set are null in the result.
         */
        public SmsBody build() {
            SmsBody smsBody = new SmsBody();
            smsBody.setCellphone(cellphone);
            smsBody.setType(type);
            smsBody.setSign(sign);
            return smsBody;
        }
    }
}
