/*
 * Checks that ToastUtils calls made from background threads reach the main thread and reuse one
 * Toast with its text updated, for both plain string and resource-id messages.
 */
package com.zennemex.mvp.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import com.fjg.android.zxing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    private static void showFromBackground(Runnable show) throws InterruptedException {
        Thread thread = new Thread(show);
        thread.start();
        thread.join();
        // Joining first means the worker has already posted its work, and idling then lets the
        // main looper run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backgroundMessagesReplaceOneSharedToast() throws Exception {
        showFromBackground(() -> ToastUtils.show("first"));
        Toast first = ShadowToast.getLatestToast();
        assertEquals("first", ShadowToast.getTextOfLatestToast());

        showFromBackground(() -> ToastUtils.show(R.string.app_name));
        assertSame(first, ShadowToast.getLatestToast());
        // The expected text is the app_name resource.
        assertEquals("二维码扫描", ShadowToast.getTextOfLatestToast());
    }
}
