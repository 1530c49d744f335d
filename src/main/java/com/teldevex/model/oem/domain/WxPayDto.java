package com.teldevex.model.oem.domain;

/**
 * 微信支付
 */
public class WxPayDto {
}
