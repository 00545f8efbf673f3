/*
 * Base fragment for screens that scan codes with a FastScanner. The scanner is created when the
 * view is made, and its camera preview starts and stops as the fragment resumes, pauses, is hidden
 * or shown; it is released on destroy. Decoded results pass a repeat filter before reaching the
 * subclass's onScanResult. Subclasses supply the preview SurfaceView, and they may call
 * pauseScanning and resumeScanning, which forward to the scanner. onResume, onPause and onDestroy
 * use the scanner without a null check, so they depend on onViewCreated having run first.
 */
package com.zennemex.netty.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;

import com.zennemex.fast.FastScanner;
import com.zennemex.fast.ScanCallback;
import com.zennemex.mvp.BasePresenter;
import com.zennemex.mvp.BaseView;
import com.zennemex.mvp.MvpbFragment;
import com.zennemex.mvp.toast.ToastUtils;

public abstract class ScanBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends MvpbFragment<V, P> {
    private String lastResult;
    private long lastResultTime;
    /**
     * Window in milliseconds in which a repeat of the last accepted result is dropped; subclasses
     * may change it.
     */
    protected long scanIntervalMillis = 200;
    /**
     * onHiddenChanged touches the scanner only after this flag has been set at the end of
     * onViewCreated.
     */
    private boolean ready;
    private FastScanner scanner;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view recreated on return from the back stack gets a new scanner; the old one is
        // released first so its camera and decoder are freed.
        if (scanner != null) {
            scanner.release();
        }
        scanner = new FastScanner();
        scanner.init(getActivity(), new ScanCallback() {
            @Override
            public void onResult(String[] contents) {
                if (contents == null || contents.length <= 0) return;

                // 同一结果在间隔时间内只处理一次
                if (contents[0].equals(lastResult)) {
                    // With the default of 200, the same text accepted at 1000 ms is dropped at
                    // 1150 ms but accepted again at 1250 ms. Dropped repeats don't move
                    // lastResultTime, so a code held in view is reported about once per interval.
                    // A different text always passes.
                    if (System.currentTimeMillis() - lastResultTime < scanIntervalMillis) return;
                }
                lastResultTime = System.currentTimeMillis();
                lastResult = contents[0];
                // Only the first entry counts, and it is trimmed for delivery. lastResult keeps
                // the untrimmed text, which is what later results are compared against.
                onScanResult(lastResult.trim());
            }

            @Override
            public void onError(Throwable error) {
                // Every scanner error shows the same fixed toast; the Throwable itself is not
                // passed on.
                ToastUtils.show("error");
            }
        });
        ready = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (ready) {
            if (hidden) {
                scanner.stopPreview();
            } else {
                scanner.startPreview(getPreviewView());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment keeps its preview off on resume; onHiddenChanged starts the preview
        // once the fragment is shown.
        if (!isHidden()) {
            scanner.startPreview(getPreviewView());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanner.release();
    }

    protected abstract void onScanResult(String data);

    protected abstract SurfaceView getPreviewView();

    protected abstract Rect getScanRect();

    protected void resumeScanning() {
        scanner.resumeScan();
    }

    protected void pauseScanning() {
        scanner.pauseScan();
    }
}
