package com.zennemex.base.global;

import android.app.Application;
import android.content.Context;

/**
 * Base Application: keeps the running instance so code without a Context can reach it.
 */
public class GlobalApplication extends Application {
    private static GlobalApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
