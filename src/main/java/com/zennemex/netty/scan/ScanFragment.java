/*
 * Supplies ScanBaseFragment with its layout, the preview SurfaceView and the area to scan; the
 * results it is handed go to onScanResult and then to ToastUtils.
 */
package com.zennemex.netty.scan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.fjg.android.zxing.R;
import com.zennemex.mvp.BasePresenter;
import com.zennemex.mvp.BaseView;
import com.zennemex.mvp.toast.ToastUtils;
import com.zennemex.netty.base.ScanBaseFragment;

/**
 * The scan screen: a full-size preview, each accepted result shown as a toast.
 */
public class ScanFragment extends ScanBaseFragment<BaseView, BasePresenter<BaseView>> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    protected void onScanResult(String data) {
        ToastUtils.show(data);
    }

    @Override
    protected SurfaceView getPreviewView() {
        // getView() is non-null only while the fragment's view exists, so call this between
        // onCreateView and onDestroyView.
        return getView().findViewById(R.id.sv_preview);
    }

    @Override
    protected Rect getScanRect() {
        // The drawing rect is the view's own bounds, e.g. (0,0,1080,1920) for an unscrolled
        // 1080x1920 preview.
        Rect rect = new Rect();
        getPreviewView().getDrawingRect(rect);
        return rect;
    }
}
