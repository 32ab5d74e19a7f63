package com.jess.arms.base;

import android.app.Application;

/** The app's base Application: getInstance() hands out the running instance from onCreate on. */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
