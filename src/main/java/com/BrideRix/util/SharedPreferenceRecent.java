/*
 * Each add reads and deserialises the whole list, appends, and rewrites the JSON. The same stop
 * added twice therefore appears twice, and nothing here limits the list's length.
 */
package com.BrideRix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.BrideRix.model.StopPointData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Recently picked stops, oldest first, stored as one JSON list.
 */
public class SharedPreferenceRecent {

    private static final String PREFS = "recent_stops";
    private static final String KEY = "recent";

    public void addFavorite(Context context, StopPointData stop) {
        ArrayList<StopPointData> list = getFavorites(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        // New stops go at the end, so index 0 stays the earliest pick that was saved.
        list.add(stop);
        prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    /**
     * Returns null until a first stop has been added.
     */
    public ArrayList<StopPointData> getFavorites(Context context) {
        String json = prefs(context).getString(KEY, null);
        if (json == null) {
            return null;
        }
        // The TypeToken carries the element type at run time. Without it, Gson would return a list
        // of maps instead of StopPointData objects.
        return new Gson().fromJson(json, new TypeToken<ArrayList<StopPointData>>() {
        }.getType());
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
