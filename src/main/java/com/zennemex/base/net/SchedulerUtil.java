/*
 * Lets an Observable chain do its work on RxJava's io pool and deliver its results on the Android
 * main thread.
 */
package com.zennemex.base.net;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulerUtil {
    /**
     * A Scheduler whose tasks are posted to a Handler on the main looper, so they run on the main
     * thread in posting order.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    /**
     * Work on a background thread, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }
}
