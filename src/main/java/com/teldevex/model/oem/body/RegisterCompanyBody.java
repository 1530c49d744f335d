/*
 * Request body for company registration, sent by LoginRegisterSource.registerCompany. It carries
 * company identity fields (name, business licence, unified credit code, legal type, address), the
 * login credentials (userName, password) and contact and person fields (realName, cellphone,
 * idCard, legalPersonId), all as strings. The fields can be filled one by one through setters or
 * together through the builder, whose build copies every field into a new instance. Any field
 * never set stays null, and no field is checked or transformed here.
 */
package com.teldevex.model.oem.body;

/**
 * 注册
 */

public class RegisterCompanyBody {

    /**
     * All eleven fields are plain Strings with no validation, so an empty or malformed value, such
     * as a cellphone with letters, is sent exactly as given.
     */
    private String companyName;
    private String businessLicense;
    private String unifiedIdentifyCreditCode;
    private String password;
    private String userName;
    private String realName;
    private String legalType;
    private String address;
    private String cellphone;
    private String idCard;
    /**
     * legalPersonId is separate from idCard. The builder sets each one through its own method, so
     * setting one leaves the other null.
     */
    private String legalPersonId;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getUnifiedIdentifyCreditCode() {
        return unifiedIdentifyCreditCode;
    }

    public void setUnifiedIdentifyCreditCode(String unifiedIdentifyCreditCode) {
        this.unifiedIdentifyCreditCode = unifiedIdentifyCreditCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLegalType() {
        return legalType;
    }

    public void setLegalType(String legalType) {
        this.legalType = legalType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }


    /**
     * Mirrors the eleven body fields one for one. A field added to the body must also be added
     * here, with its own with method and a line in build, or the builder will never fill it.
     */
    public static final class RegisterCompanyBodyBuilder {
        private String companyName;
        private String businessLicense;
        private String unifiedIdentifyCreditCode;
        private String password;
        private String userName;
        private String realName;
        private String legalType;
        private String address;
        private String cellphone;
        private String idCard;
        private String legalPersonId;

        private RegisterCompanyBodyBuilder() {
        }

        /**
         * The constructor is private, so this static factory is the only way to start a builder.
         */
        public static RegisterCompanyBodyBuilder aRegisterCompanyBody() {
            return new RegisterCompanyBodyBuilder();
        }

        public RegisterCompanyBodyBuilder withCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public RegisterCompanyBodyBuilder withBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
            return this;
        }

        public RegisterCompanyBodyBuilder withUnifiedIdentifyCreditCode(String unifiedIdentifyCreditCode) {
            this.unifiedIdentifyCreditCode = unifiedIdentifyCreditCode;
            return this;
        }

        public RegisterCompanyBodyBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public RegisterCompanyBodyBuilder withUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public RegisterCompanyBodyBuilder withRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public RegisterCompanyBodyBuilder withLegalType(String legalType) {
            this.legalType = legalType;
            return this;
        }

        public RegisterCompanyBodyBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public RegisterCompanyBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public RegisterCompanyBodyBuilder withIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public RegisterCompanyBodyBuilder withLegalPersonId(String legalPersonId) {
            this.legalPersonId = legalPersonId;
            return this;
        }

        public RegisterCompanyBody build() {
            // Each setter call copies one builder field. The order does not matter because the
            // setters are independent, and calling build twice yields two separate bodies with
            // equal values.
            RegisterCompanyBody registerBody = new RegisterCompanyBody();
            registerBody.setCompanyName(companyName);
            registerBody.setBusinessLicense(businessLicense);
            registerBody.setUnifiedIdentifyCreditCode(unifiedIdentifyCreditCode);
            registerBody.setPassword(password);
            registerBody.setUserName(userName);
            registerBody.setRealName(realName);
            registerBody.setLegalType(legalType);
            registerBody.setAddress(address);
            registerBody.setCellphone(cellphone);
            registerBody.setIdCard(idCard);
            registerBody.setLegalPersonId(legalPersonId);
            return registerBody;
        }
    }
}
