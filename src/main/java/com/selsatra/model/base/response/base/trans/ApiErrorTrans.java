/*
 * Reuses ApiDataErrorTrans for every check, then maps each successful payload, null included, to
 * true, so the subscriber learns only success or the error.
 */
package com.selsatra.model.base.response.base.trans;

import com.selsatra.model.base.response.base.ApiDataResult;

import rx.Observable;
import rx.functions.Func1;

/**
 * For calls whose payload is not needed: success emits true. Errors are mapped as in
 * ApiDataErrorTrans.
 */
public class ApiErrorTrans implements Observable.Transformer<ApiDataResult<Object>, Boolean> {

    private final String message;

    public ApiErrorTrans(String message) {
        this.message = message;
    }

    @Override
    public Observable<Boolean> call(Observable<ApiDataResult<Object>> observable) {
        return observable.compose(new ApiDataErrorTrans<Object>(message))
                .map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object data) {
                        // The data is ignored: a success with "data":null still emits true.
                        return Boolean.TRUE;
                    }
                });
    }
}
