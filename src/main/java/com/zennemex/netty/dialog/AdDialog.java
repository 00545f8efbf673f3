/*
 * Confirmation dialog whose OK and cancel buttons both go to the caller's listener, and which can
 * also show one native express ad in its frame. The constructor builds the ad loader at once but
 * requests an ad only when AccessGuard allows it. The ad SDK then calls onADLoaded, which swaps
 * the returned view into the container. An ad click closes the dialog one second later; the other
 * listener callbacks do nothing.
 */
package com.zennemex.netty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennemex.netty.config.AccessGuard;
import com.fjg.android.zxing.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdDialog extends Dialog implements NativeExpressAD.NativeExpressADListener {

    /**
     * Bound to the looper of the thread that builds the dialog, so the delayed dismiss runs on
     * that thread.
     */
    private Handler handler = new Handler();
    private FrameLayout adContainer;
    private NativeExpressAD nativeAd;
    private NativeExpressADView adView;

    public AdDialog( @NonNull Context context, View.OnClickListener clickListener) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_back);
        setCanceledOnTouchOutside(true);


        findViewById(R.id.tv_ok).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        adContainer = findViewById(R.id.fl_ad);

        loadAd();
    }

    private void loadAd() {
        // Width fills the container and height follows the ad's content.
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nativeAd = new NativeExpressAD(getContext(), adSize, AccessGuard.AD_APP_ID, AccessGuard.nativeExpressPosId, this);
        nativeAd.setMaxVideoDuration(10);

        // Both checks run once, at construction. When they don't allow an ad, nothing is requested
        // and the container stays empty.
        if (AccessGuard.isExpired() && !AccessGuard.isSignLimitReached()) {
            nativeAd.loadAD(1);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // A previous ad view is destroyed before it is replaced, so repeated loads don't keep old
        // views alive.
        if (adView != null) {
            adView.destroy();
        }
        // Only the first ad in the list is used.
        if (adList != null && adList.size() > 0) {
            adView = adList.get(0);
        }
        adView.render();
        // Clearing the container first keeps at most one ad view inside it.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        // Closes the dialog one second after an ad click, through the handler.
        handler.postDelayed(this::dismissAd, 1000);
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

    }

    private void dismissAd() {
        dismiss();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }
}
