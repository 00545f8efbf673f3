/*
 * Runs a camera preview and tries to read a QR code from its frames; init must come first, since
 * both results and startPreview failures go to the stored callback. onPreviewFrame hands an
 * accepted frame to one decoder thread, and the volatile decoding flag, set there and cleared on
 * the decoder thread, keeps at most one frame in work. Results are posted to the main thread, and
 * pausing both drops new frames and withholds results still in flight.
 */
package com.zennemex.fast;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the camera preview on a SurfaceView and decodes its frames as QR codes off the main
 * thread, one frame at a time; frames that arrive while one is decoding are skipped.
 */
public class FastScanner implements Camera.PreviewCallback {
    /**
     * TRY_HARDER makes the reader spend more time on each frame in exchange for better detection.
     */
    private static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final QRCodeReader reader = new QRCodeReader();
    private ScanCallback callback;
    private Camera camera;
    /**
     * Read once when the camera opens; every frame is decoded at this size.
     */
    private Camera.Size previewSize;
    private volatile boolean paused;
    private volatile boolean decoding;

    public void init(Activity activity, ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the camera when it is not open yet; a failure goes to onError.
     */
    public void startPreview(SurfaceView surfaceView) {
        try {
            if (camera == null) {
                camera = Camera.open();
                previewSize = camera.getParameters().getPreviewSize();
            }
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public void stopPreview() {
        if (camera != null) {
            // Clearing the callback first stops frames from reaching onPreviewFrame; startPreview
            // registers it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void pauseScan() {
        paused = true;
    }

    public void resumeScan() {
        paused = false;
    }

    public void release() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        decoder.shutdownNow();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive while paused, or while an earlier frame is still decoding, are
        // dropped rather than queued.
        if (paused || decoding || data == null) {
            return;
        }
        decoding = true;
        decoder.execute(() -> decode(data, previewSize.width, previewSize.height));
    }

    private void decode(byte[] data, int width, int height) {
        try {
            // Reads the frame's first width*height bytes as luminance over the whole frame, e.g.
            // 307200 bytes for a 640x480 preview.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText();
            mainHandler.post(() -> {
                // paused is checked again at delivery, so a frame decoded just before pauseScan
                // yields no result.
                if (!paused) {
                    callback.onResult(new String[]{text});
                }
            });
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
            // In finally so a failed decode still lets the next frame in.
            decoding = false;
        }
    }
}
