package com.braratra.project.online.config.glide;

import android.content.Context;

import b1.h_2;
import b1.j_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.i_2;

import d1.f_2;

import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import n1.a_2;

import okhttp3.OkHttpClient;

import p1.g_2;

import app.util.AppContextHolder;

import x0.b_2;

/**
 * Glide setup with smaller in-memory caches, 16-bit bitmaps and an OkHttp loader with short
 * timeouts.
 */
public class DateGlideModule extends a_2 {
    @Override
    public void a(Context context, d_2 builder) {
        j_2.a_2 calculatorBuilder = new j_2.a_2(AppContextHolder.INSTANCE.getContext());
        j_2 calculator = new j_2(calculatorBuilder);
        int defaultMemoryCacheSize = calculator.b;
        int defaultBitmapPoolSize = calculator.a;
        int arrayPoolSize = calculator.d;
        p1.a_2<g_2> baseOptions = new g_2();
        // RGB_565 uses 2 bytes per pixel instead of 4. This halves bitmap memory but drops
        // transparency.
        b_2 preferredFormat = b_2.PREFER_RGB_565;
        g_2 requestOptions = baseOptions.g(preferredFormat);
        Objects.requireNonNull(builder);
        builder.m = new e_2(builder, requestOptions);
        // Each in-memory pool gets a third of its computed default. For example, a 30 MB default
        // memory cache becomes 10 MB.
        builder.f = new h_2(defaultMemoryCacheSize / 3);
        builder.d = new a1.h_2(defaultBitmapPoolSize / 3);
        builder.e = new a1.g_2(arrayPoolSize / 3);
        // 419430400 is 400 × 1024 × 1024.
        builder.i = new b1.g_2(context, 419430400);
        g_2 defaultRequestOptions = new g_2().g(preferredFormat);
        builder.m = new e_2(builder, defaultRequestOptions);
    }

    public DateGlideModule() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Reads and writes give up after 3 s and connecting after 8 s, so a slow image host fails
        // quickly instead of stalling image loading.
        this.clientBuilder = clientBuilder.readTimeout(3L, timeUnit).writeTimeout(3L, timeUnit).connectTimeout(8L, timeUnit);
    }

    public final OkHttpClient.Builder clientBuilder;

    @Override
    public void b(Context context, com.bumptech.glide.c_2 glide, i_2 registry) {
        // Image loads go through OkHttp with the timeouts above. A new client is built each time
        // this runs.
        registry.l(f_2.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.b_2.a_2(this.clientBuilder.build()));
    }
}
