/*
 * Callbacks through which BaseLoadMoreHelper reports refresh state, messages, page data and load
 * errors to a screen.
 */
package com.ray.common.ui;

import java.util.List;

/**
 * What the load helpers report to a list screen.
 */
public interface ILoadProgressView<T> {
    void showRefreshing(boolean refresh);

    void showMsg(String msg);

    void showData(List<T> list, boolean isLoadMore);

    void showLoadError(Throwable error, boolean isLoadMore);
}
