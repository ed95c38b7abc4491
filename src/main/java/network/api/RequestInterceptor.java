/*
 * Rewrites each outgoing OkHttp request before handing it down the chain. The User-Agent is chosen
 * by URL. GET requests to stream.example URLs get client query parameters. POST requests whose URL
 * contains buggyjs and carry a form body are rebuilt with the same client fields appended. Any
 * other request keeps its method, URL and body.
 */
package network.api;

import android.os.Build;
import android.os.LocaleList;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util.AppContextHolder;
import app.util.DeviceIdUtils;

import kotlin.jvm.internal.Intrinsics;

// Sets the User-Agent and adds app and device parameters to the backend's requests.
public final class RequestInterceptor implements Interceptor {

    public RequestInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Locale locale;
        // On API 24 and later the first entry of the user's locale list is used; older versions
        // fall back to the default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // Any error while setting the header is swallowed, so the request still proceeds. If
        // http.agent is unset, addHeader receives null and throws, and because removeHeader has
        // already run, the request is left with no User-Agent.
        try {
            String url = request.url().toString();
            // This endpoint gets a fixed desktop-browser User-Agent; every other URL gets the
            // platform's http.agent value.
            if (url.contains("www.youtube.com/get_video_info")) {
                requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 Safari/537.36");
            } else {
                requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", System.getProperty("http.agent"));
            }
        } catch (Exception unused) {
        }
        if (Intrinsics.areEqual("GET", request.method())) {
            String url = request.url().toString();
            if (url.contains("stream.example")) {
                // Parameters are appended rather than set, so a query that already has one of
                // these names ends up carrying that name twice.
                HttpUrl.Builder urlBuilder = request.url().newBuilder().addQueryParameter("vc", "13").addQueryParameter("vn", "1.1.3").addQueryParameter("ov", Build.VERSION.RELEASE).addQueryParameter("deviceType", "android").addQueryParameter("deviceModel", Build.MODEL).addQueryParameter("deviceBrand", Build.BRAND).addQueryParameter("sdk", String.valueOf(Build.VERSION.SDK_INT)).addQueryParameter("clientId", DeviceIdUtils.deviceId.toString()).addQueryParameter("bundleId", AppContextHolder.getContext().getPackageName().toString());
                Object[] formatArgs = new Object[2];
                String language = locale.getLanguage();
                String lowerLanguage = language.toLowerCase();
                formatArgs[0] = lowerLanguage;
                String country = locale.getCountry();
                String lowerCountry = country.toLowerCase();
                formatArgs[1] = lowerCountry;
                // Both parts are lowercased and joined with a dash: language "en" with country
                // "US" gives "en-us", and a locale with no country gives "en-".
                String format = String.format("%s-%s", Arrays.copyOf(formatArgs, 2));
                // Connection is sent as a query parameter, not a header. ts is the current epoch
                // time in milliseconds, so no two request URLs are alike.
                urlBuilder.addQueryParameter("locale", format).addQueryParameter("Connection", "close").addQueryParameter("ts", String.valueOf(System.currentTimeMillis())).addQueryParameter("referrer", "");
                requestBuilder.url(urlBuilder.build());
            }
        } else if (Intrinsics.areEqual("POST", request.method())) {
            String url = request.url().toString();
            if (url.contains("buggyjs")) {
                RequestBody body = request.body();
                // Only form bodies are rebuilt; a POST with any other body type passes through
                // unchanged.
                if (body instanceof FormBody) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) body;
                    int size = formBody.size();
                    // copy the existing form fields first
                    if (size > 0) {
                        // Copies each field by its encoded name and value, so nothing is decoded
                        // and re-encoded. The size check stops the do-while from reading index 0
                        // of an empty form.
                        int i = 0;
                        do {
                            int next = i + 1;
                            formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                            if (next >= size) {
                                break;
                            }
                            i = next;
                        } while (true);
                    }
                    // The same client fields as the GET branch are added after the copied ones, so
                    // the original field order is kept.
                    FormBody.Builder addEncoded = formBuilder.addEncoded("vc", "13").addEncoded("vn", "1.1.3").addEncoded("ov", Build.VERSION.RELEASE).addEncoded("deviceType", "android").addEncoded("deviceModel", Build.MODEL).addEncoded("deviceBrand", Build.BRAND).addEncoded("sdk", String.valueOf(Build.VERSION.SDK_INT)).addEncoded("clientId", DeviceIdUtils.deviceId.toString()).addEncoded("bundleId", AppContextHolder.getContext().getPackageName().toString());
                    Object[] formatArgs = new Object[2];
                    String language = locale.getLanguage();
                    String lowerLanguage = language.toLowerCase();
                    formatArgs[0] = lowerLanguage;
                    String country = locale.getCountry();
                    String lowerCountry = country.toLowerCase();
                    formatArgs[1] = lowerCountry;
                    String format = String.format("%s-%s", Arrays.copyOf(formatArgs, 2));
                    addEncoded.addEncoded("locale", format).addEncoded("Connection", "close").addEncoded("ts", String.valueOf(System.currentTimeMillis())).addEncoded("referrer", "");
                    // post replaces both the method and the body of the rebuilt request.
                    requestBuilder.post(formBuilder.build());
                }
            }
        }
        response = chain.proceed(requestBuilder.build());
        return response;
    }
}
