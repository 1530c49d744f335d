package com.teldevex.model.oem.domain;

/**
 * 微信令牌
 */
public class WeToken {
}
