/*
 * Request body for checking an SMS code, sent by LoginRegisterSource.smsVerify. It carries the
 * cellphone, a type and the smsCaptcha code, and the builder copies these three values into a new
 * body on build.
 */
package com.teldevex.model.oem.body;

public class SmsVerifyBody {


    /**
     * type : 0
     * smsCaptcha : 123456
     */
    private String cellphone;
    /**
     * type is a String even though the sample value is numeric, so a number must be converted to
     * text before it is set.
     */
    private String type;
    private String smsCaptcha;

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

    public String getSmsCaptcha() {
        return smsCaptcha;
    }

    public void setSmsCaptcha(String smsCaptcha) {
        this.smsCaptcha = smsCaptcha;
    }

    public static final class SmsVerifyBodyBuilder {
        private String cellphone;
        private String type;
        private String smsCaptcha;

        private SmsVerifyBodyBuilder() {
        }

        public static SmsVerifyBodyBuilder aSmsVerifyBody() {
            return new SmsVerifyBodyBuilder();
        }

        public SmsVerifyBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public SmsVerifyBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public SmsVerifyBodyBuilder withSmsCaptcha(String smsCaptcha) {
            this.smsCaptcha = smsCaptcha;
            return this;
        }

        /**
         * Fields left unset by the builder stay null in the built body; build does not check that
         * the cellphone or code was supplied.
         */
        public SmsVerifyBody build() {
            SmsVerifyBody smsVerifyBody = new SmsVerifyBody();
            smsVerifyBody.setCellphone(cellphone);
            smsVerifyBody.setType(type);
            smsVerifyBody.setSmsCaptcha(smsCaptcha);
            return smsVerifyBody;
        }
    }
}
