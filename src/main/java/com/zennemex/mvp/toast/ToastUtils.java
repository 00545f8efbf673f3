/*
 * Shows short messages through one Toast kept in a static field. Every overload funnels into
 * show(Context, String, int), which posts the work to the UI thread, where showToast either builds
 * that Toast on the first call or updates it on later calls.
 */
package com.zennemex.mvp.toast;

import android.content.Context;
import android.widget.Toast;

import com.zennemex.base.util.AppUtils;

public class ToastUtils {
    private static Toast toast; // 全局Toast对象
    public static void show(int resid) {
        show(ResUtils.getString(resid));
    }

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int len) {
        show(AppUtils.getContext(), msg, len);
    }

    public static void show(Context context, String msg, int len) {
        AppUtils.runOnUiThread(() -> showToast(context, msg, len));
    }

    private static void showToast(Context context, String msg, int len) {
        // Only the first call's context builds the Toast; later calls keep that same Toast and
        // change only its text and duration before showing it again.
        if (toast == null) {
            toast = Toast.makeText(context, msg, len);
        } else {
            toast.setText(msg);
            toast.setDuration(len);
        }
        toast.show();
    }
}
