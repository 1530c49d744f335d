/*
 * Same pipeline as ApiDataErrorTrans, applied to a paged envelope: transport errors are renamed
 * first, then each envelope is checked and replaced by its list. total is not passed on, so
 * callers see only the page.
 */
package com.selsatra.model.base.response.base.trans;

import com.selsatra.model.base.constants.HttpConstants;
import com.selsatra.model.base.response.base.ApiPageListResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps ApiPageListResult into the items of the page (an empty list when data is null). Errors
 * are mapped as in ApiDataErrorTrans.
 */
public class ApiPageListErrorTrans<T> implements Observable.Transformer<ApiPageListResult<T>, List<T>> {

    private final String message;

    public ApiPageListErrorTrans(String message) {
        this.message = message;
    }

    @Override
    public Observable<List<T>> call(Observable<ApiPageListResult<T>> observable) {
        return ApiDataErrorTrans.mapIOException(observable, message)
                .flatMap(new Func1<ApiPageListResult<T>, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(ApiPageListResult<T> result) {
                        // A null envelope fails with the default message instead of a
                        // NullPointerException.
                        if (result == null) {
                            return Observable.error(new RuntimeException(HttpConstants.DEFAULT_ERROR_MESSAGE));
                        }
                        if (!result.isSuccess()) {
                            return Observable.error(new RuntimeException(result.getMsg()));
                        }
                        List<T> data = result.getData();
                        // A successful page with no data gives a new empty list, so subscribers
                        // can iterate without a null check; for example {"code":200,"total":0}
                        // emits [].
                        return Observable.just(data != null ? data : new ArrayList<T>());
                    }
                });
    }
}
