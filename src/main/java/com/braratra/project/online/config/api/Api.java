/*
 * Retrofit endpoint that issues GET /api and emits the parsed ConfigModel through an RxJava
 * Observable.
 */
package com.braratra.project.online.config.api;

import com.braratra.project.online.config.model.ConfigModel;

import retrofit2.http.GET;

import io.reactivex.Observable;

public interface Api {
    @GET("/api")
    Observable<ConfigModel> fetchConfig();
}
