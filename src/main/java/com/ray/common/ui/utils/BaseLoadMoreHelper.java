/*
 * Page-loading state shared by list screens. The fields running, page, hasMore and hasData carry
 * state between loadData, loadDataMore and the subscriber built in request. Every result and error
 * goes out through the two view interfaces, so the helper holds no views itself.
 */
package com.ray.common.ui.utils;

import com.ray.common.ui.IEmptyView;
import com.ray.common.ui.ILoadProgressView;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Loads a paged list through load(page, pageSize), pages counted from 1. loadData() loads page 1
 * and replaces the data; loadDataMore() appends the next page, but only when the last page was
 * full (pageSize items) and no load is running. The loading state shows while nothing is shown
 * yet; then the data, "no record" for an empty first page, or the network (IOException) or request
 * error. An error on a later page only reports showLoadError and the message.
 */
public abstract class BaseLoadMoreHelper {
    /**
     * Also the full-page threshold: a page with 10 or more items means another page may follow.
     */
    private static final int PAGE_SIZE = 10;

    private final ILoadProgressView progressView;
    private final IEmptyView emptyView;
    /**
     * The current request's subscription. RxJava unsubscribes it once the stream completes or
     * fails, which loadDataMore reads as not running.
     */
    private Subscription running;
    /**
     * True once page 1 brought items. It decides whether a reload shows the loading state, and
     * whether a page ends in hideEmpty or no record.
     */
    private boolean hasData;
    /**
     * The last page loaded.
     */
    private int page;
    /**
     * False until a full page arrives, and again after a first-page error, so loadDataMore does
     * nothing in those states.
     */
    private boolean hasMore;

    public BaseLoadMoreHelper(ILoadProgressView progressView, IEmptyView emptyView) {
        this.progressView = progressView;
        this.emptyView = emptyView;
    }

    protected abstract Observable<? extends Collection> load(int page, int pageSize);

    /**
     * Loads page 1 again; a load still running is dropped.
     */
    public void loadData() {
        if (running != null) {
            // Dropping a running page-2 load here keeps its late result from appending to the
            // fresh page 1.
            running.unsubscribe();
        }
        if (!hasData) {
            // Shows the loading state only when nothing is displayed, so a pull-to-refresh keeps
            // the old rows visible.
            emptyView.showEmpty((short) 2);
        }
        request(1);
    }

    public void loadDataMore() {
        if (!hasMore || (running != null && !running.isUnsubscribed())) {
            return;
        }
        // For example, if page 1 returned 10 items, this requests page 2. After a failed page 2,
        // page stays 1, so the next call retries page 2.
        request(page + 1);
    }

    @SuppressWarnings("unchecked")
    private void request(final int requested) {
        final boolean isLoadMore = requested > 1;
        running = load(requested, PAGE_SIZE).compose(RxSchedulers.applyObservableAsync()).subscribe(new Subscriber<Collection>() {
            @Override
            public void onCompleted() {
                progressView.showRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // A failed later page leaves page, hasMore and hasData untouched.
                if (!isLoadMore) {
                    hasData = false;
                    hasMore = false;
                    emptyView.showEmpty(e instanceof IOException ? (short) 3 : (short) 4);
                }
                progressView.showLoadError(e, isLoadMore);
                progressView.showMsg(e.getMessage());
                progressView.showRefreshing(false);
            }

            @Override
            public void onNext(Collection collection) {
                // Copied into a List because showData takes a List and the observable emits any
                // Collection.
                List list = new ArrayList(collection);
                page = requested;
                // For example, a page of 10 sets hasMore, while a page of 4 ends paging.
                hasMore = list.size() >= PAGE_SIZE;
                progressView.showData(list, isLoadMore);
                // A later page never clears hasData, so an empty later page keeps the list shown.
                if (!isLoadMore) {
                    hasData = !list.isEmpty();
                }
                if (hasData) {
                    emptyView.hideEmpty();
                } else {
                    emptyView.showEmpty((short) 1);
                }
            }
        });
    }
}
