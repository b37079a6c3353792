/*
 * Supplies the one Retrofit instance for the directions web service. ApiInterface's relative paths
 * resolve against its base URL.
 */
package com.BrideRix.server;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit requires a base URL ending in '/'. With it, "json" resolves to .../directions/json.
     */
    private static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/";
    private static Retrofit retrofit;

    /**
     * Built on first use and shared afterwards; responses are parsed with Gson.
     */
    public static Retrofit getClientGoole() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(DIRECTIONS_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
