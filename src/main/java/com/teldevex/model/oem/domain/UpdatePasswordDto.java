package com.teldevex.model.oem.domain;

/**
 * 更新密码
 */
public class UpdatePasswordDto {
}
