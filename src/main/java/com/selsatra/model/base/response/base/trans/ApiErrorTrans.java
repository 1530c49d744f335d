package com.selsatra.model.base.response.base.trans;

import com.selsatra.model.base.constants.HttpConstants;
import com.selsatra.model.base.response.base.ApiDataResult;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * For calls whose payload is not needed: success emits true. Errors are mapped as in
 * ApiDataErrorTrans (failure code → RuntimeException(msg), IOException → IOException(message)).
 */
public class ApiErrorTrans implements Observable.Transformer<ApiDataResult<Object>, Boolean> {

    private final String message;

    public ApiErrorTrans(String message) {
        this.message = message;
    }

    @Override
    public Observable<Boolean> call(Observable<ApiDataResult<Object>> observable) {
        return observable
                .onErrorResumeNext(new Func1<Throwable, Observable<ApiDataResult<Object>>>() {
                    @Override
                    public Observable<ApiDataResult<Object>> call(Throwable throwable) {
                        if (throwable instanceof IOException) {
                            return Observable.error(new IOException(message, throwable));
                        }
                        return Observable.error(throwable);
                    }
                })
                .flatMap(new Func1<ApiDataResult<Object>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ApiDataResult<Object> result) {
                        if (result == null) {
                            return Observable.error(new RuntimeException(HttpConstants.DEFAULT_ERROR_MESSAGE));
                        }
                        if (!result.isSuccess()) {
                            return Observable.error(new RuntimeException(result.getMsg()));
                        }
                        return Observable.just(Boolean.TRUE);
                    }
                });
    }
}
