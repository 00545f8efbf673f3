/*
 * Test helpers for Robolectric: idleUntil drives the main looper while it polls a condition, await
 * and awaitError subscribe to an Observable and wait until it emits a value or an error, and
 * decode reads a QR code back from a Bitmap.
 */
package com.zennemex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Waits on work that ends on the main looper, and reads QR codes back.
 */
public class TestUtil {
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each idling the looper and then sleeping 10 ms, so about 10 s in
        // all; on timeout it returns without failing and leaves the check to the caller.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Object run(Observable<?> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Values and errors share one reference, so a Throwable emitted as a value reads as an
        // error.
        observable.subscribe(result::set, result::set);
        idleUntil(() -> result.get() != null);
        assertNotNull("nothing emitted", result.get());
        return result.get();
    }

    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        Object result = run(observable);
        if (result instanceof Throwable) {
            throw new AssertionError(result);
        }
        return (T) result;
    }

    public static Throwable awaitError(Observable<?> observable) throws InterruptedException {
        Object result = run(observable);
        assertTrue("no error: " + result, result instanceof Throwable);
        return (Throwable) result;
    }

    public static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels row by row into a luminance source; decoding uses no hints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
