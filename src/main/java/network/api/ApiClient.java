/*
 * Builds a single Retrofit Api implementation in the static initializer, which runs when the class
 * is first used, and publishes it in the static api field. Every call passes through the shared
 * RequestInterceptor and ApiEventListener, and the base URL comes from the backend.url system
 * property when that property is set.
 */
package network.api;

import com.braratra.project.online.config.api.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static RequestInterceptor requestInterceptor = new RequestInterceptor();
    public static Api api;
    public static final ApiClient instance = null;

    static {
        OkHttpClient.Builder addInterceptor = new OkHttpClient.Builder().addInterceptor(requestInterceptor);
        // The connect, write and read timeouts are each set to 5000 ms.
        Object service = new Retrofit.Builder().baseUrl(System.getProperty("backend.url", "https://backend.example")).client(addInterceptor.eventListenerFactory(ApiEventListener.factory).connectTimeout(5000L, TimeUnit.MILLISECONDS).writeTimeout(5000L, TimeUnit.MILLISECONDS).readTimeout(5000L, TimeUnit.MILLISECONDS).build()).addConverterFactory(GsonConverterFactory.create()).addConverterFactory(new EmptyBodyConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Api.class);
        api = (Api) service;
    }
}
