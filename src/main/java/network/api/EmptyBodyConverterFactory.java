/*
 * Wraps the response-body converter that Retrofit finds after this factory, so that a body with a
 * content length of zero converts to null and never reaches the delegate.
 */
package network.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EmptyBodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);

        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // A length of -1 means the length is unknown, and that body still goes to the
                // delegate; only an explicit zero returns null.
                if (value.contentLength() == 0) {
                    return null;
                }

                return delegate.convert(value);
            }
        };
    }
}
