/*
 * Adapts BaseLoadMoreHelper to sources that return the whole list at once. Subclasses supply the
 * no-argument load(), which every paged request is routed to.
 */
package com.ray.common.ui.utils;

import com.ray.common.ui.IEmptyView;
import com.ray.common.ui.ILoadProgressView;

import java.util.Collection;

import rx.Observable;

/**
 * Loads a whole list through load(), as one page of {@link BaseLoadMoreHelper}, with the same
 * states shown.
 */
public abstract class BaseLoadListHelper extends BaseLoadMoreHelper {

    public BaseLoadListHelper(ILoadProgressView progressView, IEmptyView emptyView) {
        super(progressView, emptyView);
    }

    protected abstract Observable<? extends Collection> load();

    @Override
    protected Observable<? extends Collection> load(int page, int pageSize) {
        // page and pageSize are ignored; every request, first or later, returns whatever load()
        // returns.
        return load();
    }
}
