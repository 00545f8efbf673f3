package com.zennemex.fast;

public interface ScanCallback {
    /**
     * The decoded texts of one frame, on the main thread.
     */
    void onResult(String[] contents);

    void onError(Throwable error);
}
