/*
 * An RxJava 1 transformer that first rewrites transport errors and then unwraps each envelope in
 * flatMap, so a subscriber sees either the payload or one error it can show. ApiErrorTrans and
 * ApiPageListErrorTrans reuse mapIOException, so all three treat network failures the same way.
 */
package com.selsatra.model.base.response.base.trans;

import com.selsatra.model.base.constants.HttpConstants;
import com.selsatra.model.base.response.base.ApiDataResult;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps ApiDataResult into its data. Success emits the data, also when it is null. A failure code
 * becomes a RuntimeException with the server's msg; an IOException from the call becomes an
 * IOException with the message given here (the original as cause). Other errors pass unchanged.
 */
public class ApiDataErrorTrans<T> implements Observable.Transformer<ApiDataResult<T>, T> {

    /**
     * Message used for transport failures; for a failure code the server's msg is used instead.
     */
    private final String message;

    public ApiDataErrorTrans(String message) {
        this.message = message;
    }

    @Override
    public Observable<T> call(Observable<ApiDataResult<T>> observable) {
        // Errors are mapped before flatMap, so a RuntimeException raised in flatMap is never
        // rewritten. For example, code 500 with msg "x" arrives as RuntimeException("x"), while a
        // timeout arrives as IOException(message).
        return mapIOException(observable, message)
                .flatMap(new Func1<ApiDataResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(ApiDataResult<T> result) {
                        // A null envelope, such as the one EmptyGsonConverterFactory returns for
                        // an empty body, fails with the default message instead of throwing a
                        // NullPointerException.
                        if (result == null) {
                            return Observable.error(new RuntimeException(HttpConstants.DEFAULT_ERROR_MESSAGE));
                        }
                        if (!result.isSuccess()) {
                            return Observable.error(new RuntimeException(result.getMsg()));
                        }
                        return Observable.just(result.getData());
                    }
                });
    }

    /**
     * Replaces an IOException with IOException(message, it); other errors pass unchanged.
     */
    static <R> Observable<R> mapIOException(Observable<R> observable, final String message) {
        return observable.onErrorResumeNext(new Func1<Throwable, Observable<R>>() {
            @Override
            public Observable<R> call(Throwable throwable) {
                // instanceof also matches subclasses such as SocketTimeoutException.
                if (throwable instanceof IOException) {
                    return Observable.error(new IOException(message, throwable));
                }
                return Observable.error(throwable);
            }
        });
    }
}
