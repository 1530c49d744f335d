/*
 * Holds login credentials, filled by setters or by the builder. build() copies the builder's
 * values into a new LoginBody, so the builder can be reused or changed afterwards without
 * affecting it.
 */
package com.teldevex.model.oem.body;

/**
 * 登录; loginName is matched against the account's userName or cellphone.
 */
public class LoginBody {

    private String loginName;
    private String loginPassword;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public static final class LoginBodyBuilder {
        private String loginName;
        private String loginPassword;

        /**
         * Private; obtain a builder through aLoginBody().
         */
        private LoginBodyBuilder() {
        }

        public static LoginBodyBuilder aLoginBody() {
            return new LoginBodyBuilder();
        }

        public LoginBodyBuilder withLoginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public LoginBodyBuilder withLoginPassword(String loginPassword) {
            this.loginPassword = loginPassword;
            return this;
        }

        /**
         * Fields never set are left null; nothing here checks for an empty name or password.
         */
        public LoginBody build() {
            LoginBody loginBody = new LoginBody();
            loginBody.setLoginName(loginName);
            loginBody.setLoginPassword(loginPassword);
            return loginBody;
        }
    }
}
