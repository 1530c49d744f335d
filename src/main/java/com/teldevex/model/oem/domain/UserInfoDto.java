/*
 * Read-only pair of an account id and user name; nothing here assigns either field.
 */
package com.teldevex.model.oem.domain;

/**
 * 注册结果
 */
public class UserInfoDto {

    private String id;
    private String userName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
