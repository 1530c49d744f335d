/*
 * Sits in Retrofit's converter chain in front of another factory and changes only how response
 * bodies are read: the whole body is buffered as a string, an empty string yields null, and
 * anything else goes to the delegate's converter.
 */
package com.selsatra.model.base.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Wraps a Gson converter factory. An empty response body converts to null instead of failing to
 * parse; request bodies go to the delegate unchanged.
 */
public class EmptyGsonConverterFactory extends Converter.Factory {

    private final Converter.Factory delegate;

    public EmptyGsonConverterFactory(Converter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // string() reads the whole body into memory and consumes it, so the original
                // stream cannot be read a second time.
                String text = body.string();
                if (text.isEmpty()) {
                    return null;
                }
                // The original body is already consumed, so a new body is built from the same text
                // and content type; for example "{}" is parsed normally, while "" has already
                // returned null.
                return converter.convert(ResponseBody.create(body.contentType(), text));
            }
        };
    }
}
