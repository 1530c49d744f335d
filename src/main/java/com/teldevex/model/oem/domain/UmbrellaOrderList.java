/*
 * Holds a total and a list of untyped Object items, both only readable here.
 */
package com.teldevex.model.oem.domain;

import java.util.List;

/**
 * 我的订单列表
 */
public class UmbrellaOrderList {

    private int total;
    private List<Object> list;

    public int getTotal() {
        return total;
    }

    public List<Object> getList() {
        return list;
    }
}
