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
 * Loads a whole list through load() and reports to the screen: the loading state while nothing is
 * shown yet, the data, "no record" for an empty list, the network (IOException) or request error.
 */
public abstract class BaseLoadListHelper {
    private final ILoadProgressView progressView;
    private final IEmptyView emptyView;
    private Subscription running;
    private boolean hasData;

    public BaseLoadListHelper(ILoadProgressView progressView, IEmptyView emptyView) {
        this.progressView = progressView;
        this.emptyView = emptyView;
    }

    protected abstract Observable<? extends Collection> load();

    /**
     * Loads again; a load still running is dropped.
     */
    @SuppressWarnings("unchecked")
    public void loadData() {
        if (running != null) {
            running.unsubscribe();
        }
        if (!hasData) {
            emptyView.showEmpty((short) 2);
        }
        running = load().compose(RxSchedulers.applyObservableAsync()).subscribe(new Subscriber<Collection>() {
            @Override
            public void onCompleted() {
                progressView.showRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                hasData = false;
                emptyView.showEmpty(e instanceof IOException ? (short) 3 : (short) 4);
                progressView.showLoadError(e, false);
                progressView.showMsg(e.getMessage());
                progressView.showRefreshing(false);
            }

            @Override
            public void onNext(Collection collection) {
                List list = toList(collection);
                hasData = !list.isEmpty();
                progressView.showData(list, false);
                if (hasData) {
                    emptyView.hideEmpty();
                } else {
                    emptyView.showEmpty((short) 1);
                }
            }
        });
    }

    static List toList(Collection collection) {
        if (collection == null) {
            return new ArrayList();
        }
        return collection instanceof List ? (List) collection : new ArrayList(collection);
    }
}
