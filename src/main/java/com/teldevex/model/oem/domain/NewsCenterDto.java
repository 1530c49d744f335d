/*
 * Holds a long count and a list of NewsCenterListDto entries; toString prints both, with the list
 * rendered by its own toString.
 */
package com.teldevex.model.oem.domain;

import java.util.List;

public class NewsCenterDto {

    private long count;
    private List<NewsCenterListDto> list;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public List<NewsCenterListDto> getList() {
        return list;
    }

    public void setList(List<NewsCenterListDto> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "NewsCenterDto{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }
}
