/*
 * Configures Glide for the whole app. The in-memory caches shrink to a third of Glide's computed
 * defaults, and images decode as RGB_565 by default. The disk cache gets a fixed large budget, and
 * network image fetches go through an OkHttp client with short timeouts. Glide calls applyOptions
 * and registerComponents while building its singleton.
 */
package com.braratra.project.online.config.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.util.AppContextHolder;

@GlideModule
public class DateGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(AppContextHolder.getContext());
        MemorySizeCalculator calculator = calculatorBuilder.build();
        // The sizes come from Glide's calculator for this device, and each is divided by 3 with
        // integer division. For example, a 30000000-byte default memory cache becomes a
        // 10000000-byte LruResourceCache.
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int arrayPoolSize = calculator.getArrayPoolSizeInBytes();
        RequestOptions baseOptions = new RequestOptions();
        DecodeFormat preferredFormat = DecodeFormat.PREFER_RGB_565;
        RequestOptions requestOptions = baseOptions.format(preferredFormat);
        Objects.requireNonNull(builder);
        builder.setDefaultRequestOptions(requestOptions);
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize / 3));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize / 3));
        builder.setArrayPool(new LruArrayPool(arrayPoolSize / 3));
        // 419430400 bytes, which is 400 MiB, kept in the app's internal cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 419430400));
        RequestOptions defaultRequestOptions = new RequestOptions().format(preferredFormat);
        // This is the last setDefaultRequestOptions call, so its RGB_565 options are the defaults
        // Glide keeps; RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha.
        builder.setDefaultRequestOptions(defaultRequestOptions);
    }

    public DateGlideModule() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Reads and writes time out after 3 seconds and connecting after 8; a client is built from
        // this builder only when registerComponents runs.
        this.clientBuilder = clientBuilder.readTimeout(3L, timeUnit).writeTimeout(3L, timeUnit).connectTimeout(8L, timeUnit);
    }

    public final OkHttpClient.Builder clientBuilder;

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Replacing the GlideUrl loader sends URL-based image loads through OkHttp with the
        // timeouts above.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(this.clientBuilder.build()));
    }
}
