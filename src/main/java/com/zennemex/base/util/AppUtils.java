package com.zennemex.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zennemex.base.global.GlobalApplication;

public class AppUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return GlobalApplication.getContext();
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
