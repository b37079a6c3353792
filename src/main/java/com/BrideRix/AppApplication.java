package com.BrideRix;

import android.app.Application;
import android.content.Context;

import io.realm.Realm;

/**
 * Keeps the application context for code that has none and sets up Realm before any screen opens.
 */
public class AppApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Realm.init(this);
    }

    public static Context getAppContext() {
        return context;
    }
}
