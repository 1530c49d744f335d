/*
 * Contract for the overlay that stands in for a list while it is empty, loading or failed.
 */
package com.ray.common.ui;

/**
 * A page state shown over the list.
 */
public interface IEmptyView {
    /**
     * @param code 1 no record, 2 loading, 3 network error, 4 request error
     */
    void showEmpty(short code);

    void hideEmpty();
}
