/*
 * Plain holder for the login result, with a no-argument constructor, a full constructor taking
 * every field in declaration order, and a getter and setter per field. Callers of the full
 * constructor must pass values in its parameter order; swapping two neighbouring Strings such as
 * cellphone and realName compiles but stores each in the other's place. Apart from personal, every
 * number is a primitive, so a missing value shows up as 0.
 */
package com.teldevex.model.oem.domain;

/**
 * Login result, stored by LoginDtoDao in LOGIN_DTO (no primary key). The field order is the
 * column order of LoginDtoDao. personal is 0 for a customer and 1 for a company login; it is
 * Integer because the column may be NULL.
 */
public class LoginDto {

    /**
     * Null means the kind of login is unknown, distinct from 0 or 1; unboxing getPersonal into an
     * int when it is null throws a NullPointerException.
     */
    private Integer personal;
    private long saveTime;
    private String access_token;
    private String id;
    private String userName;
    private String headimgUrl;
    private String cellphone;
    private String realName;
    /**
     * Spelled idcard here but idCard in UserDetails, so the getters differ as getIdcard and
     * getIdCard.
     */
    private String idcard;
    private String validityDate;
    /**
     * An int here but a String in UserDetails, so copying between the two needs a conversion such
     * as String.valueOf.
     */
    private int validityPeriod;
    private int outsideFlag;
    private String address;
    private String email;
    private String loginPassword;
    private long registerTime;
    private String registerDevice;
    private long latestLoginTime;
    private String latestLoginDevice;
    private int open;
    /**
     * Kept as one String; this class neither splits nor parses it.
     */
    private String appMessageIds;
    private String loginName;
    private String company;

    /**
     * Leaves every reference field, including personal, null and every primitive field 0.
     */
    public LoginDto() {
    }

    /**
     * Takes all 23 fields in declaration order and assigns each directly, with no checks; personal
     * and any String may be null.
     */
    public LoginDto(Integer personal, long saveTime, String access_token, String id, String userName,
            String headimgUrl, String cellphone, String realName, String idcard,
            String validityDate, int validityPeriod, int outsideFlag, String address, String email,
            String loginPassword, long registerTime, String registerDevice, long latestLoginTime,
            String latestLoginDevice, int open, String appMessageIds, String loginName,
            String company) {
        this.personal = personal;
        this.saveTime = saveTime;
        this.access_token = access_token;
        this.id = id;
        this.userName = userName;
        this.headimgUrl = headimgUrl;
        this.cellphone = cellphone;
        this.realName = realName;
        this.idcard = idcard;
        this.validityDate = validityDate;
        this.validityPeriod = validityPeriod;
        this.outsideFlag = outsideFlag;
        this.address = address;
        this.email = email;
        this.loginPassword = loginPassword;
        this.registerTime = registerTime;
        this.registerDevice = registerDevice;
        this.latestLoginTime = latestLoginTime;
        this.latestLoginDevice = latestLoginDevice;
        this.open = open;
        this.appMessageIds = appMessageIds;
        this.loginName = loginName;
        this.company = company;
    }

    /**
     * May return null; see the personal field.
     */
    public Integer getPersonal() {
        return personal;
    }

    public void setPersonal(Integer personal) {
        this.personal = personal;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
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

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterDevice() {
        return registerDevice;
    }

    public void setRegisterDevice(String registerDevice) {
        this.registerDevice = registerDevice;
    }

    public long getLatestLoginTime() {
        return latestLoginTime;
    }

    public void setLatestLoginTime(long latestLoginTime) {
        this.latestLoginTime = latestLoginTime;
    }

    public String getLatestLoginDevice() {
        return latestLoginDevice;
    }

    public void setLatestLoginDevice(String latestLoginDevice) {
        this.latestLoginDevice = latestLoginDevice;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getAppMessageIds() {
        return appMessageIds;
    }

    public void setAppMessageIds(String appMessageIds) {
        this.appMessageIds = appMessageIds;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
