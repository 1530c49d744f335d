package com.teldevex.model.oem.domain;

/**
 * 新闻中心列表项
 */
public class NewsCenterListDto {
}
