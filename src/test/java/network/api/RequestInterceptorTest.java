/*
 * Tests RequestInterceptor and EmptyBodyConverterFactory without network. Requests pass through
 * RequestInterceptor and then a capturing interceptor that records the rewritten request and
 * answers 204. This shows which requests gain version, client and bundle parameters. The converter
 * test checks that an empty response body becomes null and other bodies reach the next converter.
 */
package network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.braratra.project.online.config.model.ConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;

import app.util.DeviceIdUtils;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {
    /**
     * Set by the capturing interceptor on every send, so it holds only the latest request.
     */
    private Request sent;

    /** Sends the request through RequestInterceptor and keeps what would go on the wire. */
    private Request send(Request request) throws Exception {
        // Interceptors run in the order added, so this one sees the request after
        // RequestInterceptor has changed it. It returns a 204 instead of calling the network.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).addInterceptor(chain -> {
            sent = chain.request();
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        client.newCall(request).execute().close();
        return sent;
    }

    @Test
    public void addsParametersOnlyToStreamGetsAndBuggyjsForms() throws Exception {
        // A GET to the stream host keeps its own id and gains vc, clientId and bundleId.
        Request get = send(new Request.Builder().url("https://stream.example/v?id=7").build());
        assertEquals("7", get.url().queryParameter("id"));
        assertEquals("13", get.url().queryParameter("vc"));
        assertEquals(DeviceIdUtils.deviceId, get.url().queryParameter("clientId"));
        assertEquals("com.casual.pok.game", get.url().queryParameter("bundleId"));

        // A form POST to the buggyjs path keeps its field first, with "a b" encoded as a%20b, and
        // has the parameters appended after it.
        Request post = send(new Request.Builder().url("https://api.example/buggyjs")
                .post(new FormBody.Builder().add("msg", "a b").build()).build());
        Buffer body = new Buffer();
        post.body().writeTo(body);
        String form = body.readUtf8();
        assertEquals("POST", post.method());
        assertEquals(form, true, form.startsWith("msg=a%20b&vc=13&vn=1.1.3&") && form.contains("&clientId=" + DeviceIdUtils.deviceId));

        // A GET to any other host passes through with an unchanged URL.
        Request other = send(new Request.Builder().url("https://other.example/v?id=7").build());
        assertEquals("https://other.example/v?id=7", other.url().toString());
        Request otherPost = send(new Request.Builder().url("https://stream.example/buggy").post(new FormBody.Builder().add("k", "v").build()).build());
        // Both are POSTs to the stream host, but the path is buggy, not buggyjs, so the form keeps
        // its single field.
        assertEquals(1, ((FormBody) otherPost.body()).size());
    }

    @Test
    public void emptyBodyGivesNullAndOtherBodiesGoToTheNextConverter() throws Exception {
        // The factory is added before Gson, so it can hand non-empty bodies to the next converter
        // in the chain.
        EmptyBodyConverterFactory factory = new EmptyBodyConverterFactory();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://backend.example").addConverterFactory(factory)
                .addConverterFactory(GsonConverterFactory.create()).build();
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(ConfigModel.class, new Annotation[0], retrofit);
        MediaType json = MediaType.parse("application/json");
        // An empty JSON body converts to null; a body with content is parsed by Gson into a
        // ConfigModel.
        assertNull(converter.convert(ResponseBody.create(json, "")));
        assertEquals("http://h/home", ((ConfigModel) converter.convert(ResponseBody.create(json, "{\"url\":\"http://h/home\"}"))).getUrl());
    }
}
