/*
 * Keeps a static handle to the running Application, set in onCreate, so getInstance gives null
 * before then; it also starts Stetho.
 */
package com.lormeza.training.base;

import android.app.Application;

import com.facebook.stetho.Stetho;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Stetho.initializeWithDefaults(this);
    }
}
