/*
 * A Retrofit converter factory that hands both serialization and parsing to a wrapped factory. The
 * static builder uses a lenient Gson inside EmptyGsonConverterFactory. Each request-body converter
 * is wrapped so that commit-type BaseReqDO bodies get operator fields filled from IServer just
 * before they are serialized. Response converters are returned from the wrapped factory as they
 * are.
 */
package com.selsatra.model.base.request.public_health;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selsatra.model.base.IServer;
import com.selsatra.model.base.http.EmptyGsonConverterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiGsonConverterFactory extends Converter.Factory {

    private final Converter.Factory mGsonConverterFactory;

    private IServer server;

    public static ApiGsonConverterFactory newApiGsonConverterFactory(IServer server) {
        // Lenient mode makes Gson accept JSON that its strict mode would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        return new ApiGsonConverterFactory(new EmptyGsonConverterFactory(GsonConverterFactory.create(gson)), server);
    }

    public ApiGsonConverterFactory(Converter.Factory gsonConverterFactory, IServer server) {
        mGsonConverterFactory = gsonConverterFactory;
        this.server = server;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Converter<?, RequestBody> converter = mGsonConverterFactory.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit);
        // Every request type is wrapped. Bodies that are not BaseReqDO simply pass through to the
        // delegate.
        return new ApiConverter<>(converter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // No wrapping here, so responses are not touched by the operator logic below.
        return mGsonConverterFactory.responseBodyConverter(
                type,
                annotations,
                retrofit);
    }

    /**
     * A non-static inner class, so convert can reach the enclosing factory's server.
     */
    private class ApiConverter<T> implements Converter<T, RequestBody>{

        Converter<T, RequestBody> reqConverter;

        public ApiConverter(Converter<T, RequestBody> reqConverter) {
            this.reqConverter = reqConverter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Only a BaseReqDO whose isCommitOperate is true is changed: its IP becomes "" and its
            // OperatorUID becomes the current account UUID. Both values are written into the
            // caller's own object before the delegate serializes it.
            if (value instanceof BaseReqDO) {
                BaseReqDO brdo = (BaseReqDO) value;
                if (brdo.isCommitOperate()) {
                    brdo.setIP("");
                    brdo.setOperatorUID(server.getAccountUuid()); // 需要登录的用户ID
                }
            }
            return reqConverter.convert(value);
        }
    }
}
