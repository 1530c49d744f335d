/*
 * Holds the ten string fields of a registration request. They can be filled through setters or
 * through the nested builder, which keeps its own copy of each value and copies them into a new
 * RegisterBody only inside build(). No field is required or checked here: any value not given
 * stays null, and values are kept exactly as passed, so formats are left to the caller and the
 * receiver.
 */
package com.teldevex.model.oem.body;

/**
 * 注册
 */
public class RegisterBody {

    private String cellphone;
    private String realName;
    private String idcard;
    private String password;
    /**
     * validityDate and validityPeriod are plain strings with no parsing, so whatever format the
     * caller produces is passed on unchanged.
     */
    private String validityDate;
    private String validityPeriod;
    /**
     * outsideFlag is a String, not a boolean; its values are whatever the caller supplies.
     */
    private String outsideFlag;
    private String address;
    private String email;
    private String userName;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public String getOutsideFlag() {
        return outsideFlag;
    }

    public void setOutsideFlag(String outsideFlag) {
        this.outsideFlag = outsideFlag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Mirrors every field of RegisterBody. A field added to the body must also be added here,
     * given a with method and copied in build(), or the builder leaves it null.
     */
    public static final class RegisterBodyBuilder {
        private String cellphone;
        private String realName;
        private String idcard;
        private String password;
        private String validityDate;
        private String validityPeriod;
        private String outsideFlag;
        private String address;
        private String email;
        private String userName;

        /**
         * Private; builders come from aRegisterBody().
         */
        private RegisterBodyBuilder() {
        }

        public static RegisterBodyBuilder aRegisterBody() {
            return new RegisterBodyBuilder();
        }

        /**
         * Each with method stores one value and returns this so that calls chain; calling the same
         * one twice keeps the last value.
         */
        public RegisterBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public RegisterBodyBuilder withRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public RegisterBodyBuilder withIdcard(String idcard) {
            this.idcard = idcard;
            return this;
        }

        public RegisterBodyBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public RegisterBodyBuilder withValidityDate(String validityDate) {
            this.validityDate = validityDate;
            return this;
        }

        public RegisterBodyBuilder withValidityPeriod(String validityPeriod) {
            this.validityPeriod = validityPeriod;
            return this;
        }

        public RegisterBodyBuilder withOutsideFlag(String outsideFlag) {
            this.outsideFlag = outsideFlag;
            return this;
        }

        public RegisterBodyBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public RegisterBodyBuilder withEmail(String email) {
            this.email = email;
            return this;
        }

        public RegisterBodyBuilder withUserName(String userName) {
            this.userName = userName;
            return this;
        }

        /**
         * Copies all ten values through the setters into a new body. The builder keeps its values,
         * so calling build() twice gives two equal but separate bodies.
         */
        public RegisterBody build() {
            RegisterBody registerBody = new RegisterBody();
            registerBody.setCellphone(cellphone);
            registerBody.setRealName(realName);
            registerBody.setIdcard(idcard);
            registerBody.setPassword(password);
            registerBody.setValidityDate(validityDate);
            registerBody.setValidityPeriod(validityPeriod);
            registerBody.setOutsideFlag(outsideFlag);
            registerBody.setAddress(address);
            registerBody.setEmail(email);
            registerBody.setUserName(userName);
            return registerBody;
        }
    }
}
