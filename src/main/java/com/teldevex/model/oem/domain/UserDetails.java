/*
 * Plain holder with one field per USER_DETAILS column, a no-argument constructor, a full
 * constructor in column order, and a getter and setter for each field. UserDetailsDao builds
 * objects with the full constructor, refreshes them through the setters and reads the getters when
 * saving. The primitive fields type, saveTime and outsideFlag are never null, so their NOT NULL
 * columns always get a value; every String may be null and is then stored as NULL.
 */
package com.teldevex.model.oem.domain;

/**
 * Account details from get/customer and get/company, stored by UserDetailsDao in USER_DETAILS (no
 * primary key). type is 0 for a customer and 1 for a company; the company fields stay null for a
 * customer.
 */
public class UserDetails {

    /**
     * id is not the table key; since USER_DETAILS has no key or unique constraint, several rows
     * may carry the same id.
     */
    private String id;
    private int type;
    private String access_token;
    /**
     * Nothing in this class fills saveTime in, so it stays 0 unless a caller sets it.
     */
    private long saveTime;
    private String userName;
    private String headimgUrl;
    private String realName;
    private String cellphone;
    /**
     * Spelled idCard here, with getIdCard, while LoginDto uses idcard with getIdcard.
     */
    private String idCard;
    private String validityDate;
    /**
     * A String here but an int in LoginDto, so values copied from a login need converting.
     */
    private String validityPeriod;
    private int outsideFlag;
    private String address;
    private String email;
    private String companyName;
    private String businessLicense;
    private String unifiedIdentifyCreditCode;
    private String businessScope;

    /**
     * Leaves type, saveTime and outsideFlag at 0, so a fresh object reads as a customer (type 0)
     * until set otherwise.
     */
    public UserDetails() {
    }

    /**
     * The argument order must match UserDetailsDao.readEntity: the numeric arguments sit at
     * positions 2, 4 and 12 and the other fifteen are Strings, so swapping two String arguments
     * compiles without any warning.
     */
    public UserDetails(String id, int type, String access_token, long saveTime, String userName,
            String headimgUrl, String realName, String cellphone, String idCard,
            String validityDate, String validityPeriod, int outsideFlag, String address,
            String email, String companyName, String businessLicense,
            String unifiedIdentifyCreditCode, String businessScope) {
        this.id = id;
        this.type = type;
        this.access_token = access_token;
        this.saveTime = saveTime;
        this.userName = userName;
        this.headimgUrl = headimgUrl;
        this.realName = realName;
        this.cellphone = cellphone;
        this.idCard = idCard;
        this.validityDate = validityDate;
        this.validityPeriod = validityPeriod;
        this.outsideFlag = outsideFlag;
        this.address = address;
        this.email = email;
        this.companyName = companyName;
        this.businessLicense = businessLicense;
        this.unifiedIdentifyCreditCode = unifiedIdentifyCreditCode;
        this.businessScope = businessScope;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts any int; nothing here limits it to 0 or 1.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public int getOutsideFlag() {
        return outsideFlag;
    }

    public void setOutsideFlag(int outsideFlag) {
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

    /**
     * companyName and the three fields after it stay null for a customer, so callers must allow
     * null when type is 0.
     */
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

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }
}
