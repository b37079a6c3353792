package com.BrideRix.model;

import io.realm.RealmList;

/**
 * The stops of a route as one response, also used to hand stored stop lists back to screens.
 */
public class RoutesStopResponse {

    private RealmList<RoutesStopData> data;

    public RealmList<RoutesStopData> getData() {
        return data;
    }

    public void setData(RealmList<RoutesStopData> data) {
        this.data = data;
    }
}
