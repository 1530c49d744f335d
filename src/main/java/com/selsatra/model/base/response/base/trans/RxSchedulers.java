/*
 * Holds compose() transformers that move work between threads; the private constructor stops
 * instantiation.
 */
package com.selsatra.model.base.response.base.trans;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scheduler transformers for use with compose().
 */
public class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * Subscribes on the io scheduler and delivers results on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> applyObservableAsync() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn puts the upstream work, such as a network call, on the io pool.
                // observeOn then delivers every item, completion and error on the main thread, so
                // subscribers may touch views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
