package com.BrideRix.model;

import com.BrideRix.realm.StopDataModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One stop of a route, wrapping the stop's stored details.
 */
public class RoutesStopData extends RealmObject {

    @SerializedName("stop_detail")
    @Expose
    private StopDataModel stopDetail;

    public StopDataModel getStopDetail() {
        return stopDetail;
    }
}
