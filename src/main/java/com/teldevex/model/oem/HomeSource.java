/*
 * Thin pass-through to the HTTP service, which every method fetches from ServerOEM.I at call time.
 * Each method returns the raw API envelope (ApiDataResult or ApiPageListResult), and HomeManager
 * unwraps it. Only index() builds its own request body, from the panl string through the HomeBody
 * builder. Every other method forwards the caller's body unchanged.
 */
package com.teldevex.model.oem;

import com.teldevex.model.oem.body.HomeBody;
import com.teldevex.model.oem.body.IndexSearchBody;
import com.teldevex.model.oem.body.OpenIdBody;
import com.teldevex.model.oem.body.QltSearchBody;
import com.teldevex.model.oem.body.WeatherBody;
import com.teldevex.model.oem.domain.HomeResultDto;
import com.teldevex.model.oem.domain.HomeSearchDto;
import com.teldevex.model.oem.domain.WeatherDto;
import com.teldevex.model.oem.domain.WorkDto;
import com.selsatra.model.base.response.base.ApiDataResult;
import com.selsatra.model.base.response.base.ApiPageListResult;

import rx.Observable;

public class HomeSource {

    /**
     * Public, unlike the other methods, which are package-private and reachable only from classes
     * in com.teldevex.model.oem.
     */
    public Observable<ApiDataResult<HomeResultDto>> index(String panl) {
        HomeBody homeBody = HomeBody.HomeBodyBuilder.aHomeBody().withPanl(panl).build();
        return ServerOEM.I.getHttpService().index(homeBody);
    }

    /**
     * Returns the undecoded ApiDataResult; HomeManager.weather applies the error transformer.
     */
    Observable<ApiDataResult<WeatherDto>> weather(WeatherBody weatherBody) {
        return ServerOEM.I.getHttpService().weather(weatherBody);
    }

    Observable<ApiDataResult<Object>> openId(OpenIdBody openIdBody) {
        return ServerOEM.I.getHttpService().openId(openIdBody);
    }

    Observable<ApiDataResult<Object>> order(OpenIdBody openIdBody) {
        return ServerOEM.I.getHttpService().order(openIdBody);
    }

    Observable<ApiPageListResult<HomeSearchDto>> indexSearch(IndexSearchBody searchBody) {
        return ServerOEM.I.getHttpService().indexSearch(searchBody);
    }

    Observable<ApiPageListResult<WorkDto>> qltSearch(QltSearchBody searchBody) {
        return ServerOEM.I.getHttpService().qltSearch(searchBody);
    }

}
