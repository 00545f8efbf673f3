package com.zennemex.netty;

/**
 * Robolectric's test application for MyApplication: puts back the uncaught-exception handler
 * that crash reporting replaces, since that one ends the test JVM.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
