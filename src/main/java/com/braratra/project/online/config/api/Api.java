package com.braratra.project.online.config.api;

import com.braratra.project.online.config.model.ConfigModel;

import retrofit2.http.GET;

import z4.l_2;

public interface Api {
    /**
     * Fetches the remote ConfigModel with a GET relative to the client's base URL.
     */
    @GET("/api")
    l_2<ConfigModel> fetchConfig();
}
