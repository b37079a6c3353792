package com.BrideRix.server;

import com.BrideRix.model.drawPath.DirectionResults;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Directions from origin to destination, each given as "lat,lng" or an address.
     */
    @GET("json")
    Call<DirectionResults> getJson(@Query("origin") String origin, @Query("destination") String destination,
                                   @Query("key") String key);
}
