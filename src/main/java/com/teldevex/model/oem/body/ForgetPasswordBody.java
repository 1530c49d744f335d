/*
 * Holds the three values of a password-reset request, filled through setters or the nested
 * builder. The builder keeps values in its own fields and build() copies them into a new body, so
 * one builder can produce several independent bodies and later with calls do not change bodies
 * already built. Nothing here checks that password equals confirmPassword.
 */
package com.teldevex.model.oem.body;

/**
 * 忘记密码
 */
public class ForgetPasswordBody {

    private String cellphone;
    private String password;
    private String confirmPassword;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public static final class ForgetPasswordBodyBuilder {
        private String cellphone;
        private String password;
        private String confirmPassword;

        /**
         * Private, so a builder comes only from aForgetPasswordBody().
         */
        private ForgetPasswordBodyBuilder() {
        }

        public static ForgetPasswordBodyBuilder aForgetPasswordBody() {
            return new ForgetPasswordBodyBuilder();
        }

        public ForgetPasswordBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public ForgetPasswordBodyBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public ForgetPasswordBodyBuilder withConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
            return this;
        }

        /**
         * Any value never set stays null in the body.
         */
        public ForgetPasswordBody build() {
            ForgetPasswordBody forgetPasswordBody = new ForgetPasswordBody();
            forgetPasswordBody.setCellphone(cellphone);
            forgetPasswordBody.setPassword(password);
            forgetPasswordBody.setConfirmPassword(confirmPassword);
            return forgetPasswordBody;
        }
    }
}
