/*
 * Drives the scan screen end to end: it launches ScanActivity, reaches the FastScanner's camera by
 * reflection, and pushes synthetic QR frames through the shadow camera until a toast appears. The
 * tests cover trimming, repeat suppression, preview state across pause, resume and hide, and
 * pauseScanning.
 */
package com.zennemex.netty.base;

import static com.zennemex.TestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennemex.fast.FastScanner;
import com.zennemex.netty.scan.ScanActivity;
import com.zennemex.netty.scan.ScanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private ActivityController<ScanActivity> controller;
    private ScanFragment fragment;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(ScanActivity.class).setup();
        // ScanActivity adds the fragment into android.R.id.content, so the fragment is found by
        // that id.
        fragment = (ScanFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    private ShadowCamera camera() throws Exception {
        // Reads the private fields named scanner and camera; renaming either one breaks this
        // lookup.
        Field scanner = ScanBaseFragment.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        Field camera = FastScanner.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return shadowOf((Camera) camera.get(scanner.get(fragment)));
    }

    /** A 640x480 NV21 preview frame showing the QR code of text. */
    private static byte[] frame(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 size: 640*480 luminance bytes plus half as many chroma bytes, 460800 in all;
        // filling with 128 leaves the chroma neutral.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 300x300 code is centred, since 170 = (640-300)/2 and 90 = (480-300)/2; dark
                // modules become 0 and all other pixels 255.
                boolean dark = x >= 170 && x < 470 && y >= 90 && y < 390 && code.get(x - 170, y - 90);
                frame[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    /** Feeds frames as the camera would until a toast shows, or for 0.8 s. */
    private void show(byte[] frame) throws Exception {
        ShadowCamera camera = camera();
        int before = ShadowToast.shownToastCount();
        long end = System.currentTimeMillis() + 800;
        idleUntil(() -> {
            camera.invokePreviewCallback(frame);
            // Each poll feeds a frame before it checks, and idleUntil then idles the main looper
            // so a posted result can run; the scanner drops frames that arrive while one is still
            // decoding.
            return ShadowToast.shownToastCount() > before || System.currentTimeMillis() > end;
        });
    }

    @Test
    public void launchOpensPreviewAndToastsTrimmedResult() throws Exception {
        assertTrue(camera().isPreviewing());
        // The padded text must come out trimmed in the toast.
        show(frame("  hello 1  "));
        assertEquals("hello 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatedCodeIsDroppedWithinInterval() throws Exception {
        fragment.scanIntervalMillis = 2000;
        byte[] hello = frame("hello 1");
        show(hello);
        // This show runs its full 0.8 s without a toast, because the same code repeats within 2000
        // ms.
        show(hello);
        assertEquals(1, ShadowToast.shownToastCount());
        show(frame("hello 2"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("hello 2", ShadowToast.getTextOfLatestToast());
        // Once the interval has passed, the same text toasts again.
        Thread.sleep(2000);
        show(frame("hello 2"));
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void previewFollowsPauseResumeAndHiddenState() throws Exception {
        ShadowCamera camera = camera();
        controller.pause();
        assertFalse(camera.isPreviewing());
        controller.resume();
        assertTrue(camera.isPreviewing());

        controller.get().getFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertFalse(camera.isPreviewing());
        // While the fragment is hidden, a pause and resume must not restart the preview.
        controller.pause().resume();
        assertFalse(camera.isPreviewing());
        controller.get().getFragmentManager().beginTransaction().show(fragment).commitNow();
        assertTrue(camera.isPreviewing());

        fragment.pauseScanning();
        // With scanning paused, frames run for the full 0.8 s and produce no toast.
        show(frame("hello 1"));
        assertEquals(0, ShadowToast.shownToastCount());
        fragment.resumeScanning();
        show(frame("hello 1"));
        assertEquals("hello 1", ShadowToast.getTextOfLatestToast());
    }
}
