/*
 * Replacement for the styled-QR library's generator (no registry serves that library). zxing core
 * encodes the text (error correction H); this class draws the Bitmap pixel by pixel:
 * - width by height, filled with the slave colour; margin plus padding is left blank at each edge;
 * - dark modules as squares in the master colour; with eyes set, each finder eye's ring in its
 *   border colour and its centre in its point colour (a null colour is the master colour);
 * - with getImage(true) and a logo set, the logo scaled to a fifth of the code, in its centre;
 * - with a back image, the image fills the bitmap and the code is drawn on it at x, y.
 * It does not draw borders, module styles other than squares, eye formats other than squares,
 * the pixel image or rotation.
 */
package com.google.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.qrcode.QrEyesConfig;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Collections;

public class SimpleQrcodeGenerator {
    private final QrcodeConfig config;
    private Bitmap logo;
    private ByteMatrix matrix;

    public SimpleQrcodeGenerator(QrcodeConfig config) {
        this.config = config;
    }

    public SimpleQrcodeGenerator setLogo(Bitmap logo) {
        this.logo = logo;
        return this;
    }

    public SimpleQrcodeGenerator generate(String content) throws WriterException {
        matrix = Encoder.encode(content, ErrorCorrectionLevel.H,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8")).getMatrix();
        return this;
    }

    public Bitmap getImage(boolean withLogo) {
        Bitmap back = config.getBackImg();
        int codeWidth = config.getWidth();
        int codeHeight = config.getHeight();
        int width = back == null ? codeWidth : back.getWidth();
        int height = back == null ? codeHeight : back.getHeight();
        int left = back == null ? 0 : config.getX();
        int top = back == null ? 0 : config.getY();
        int[] pixels = new int[width * height];
        if (back != null) {
            back.getPixels(pixels, 0, width, 0, 0, width, height);
        }
        int master = Color.parseColor(config.getMasterColor());
        fill(pixels, width, height, left, top, codeWidth, codeHeight, Color.parseColor(config.getSlaveColor()));

        int modules = matrix.getWidth();
        int inset = config.getMargin() + config.getPadding();
        int moduleSize = Math.max(1, (Math.min(codeWidth, codeHeight) - 2 * inset) / modules);
        int codeSize = moduleSize * modules;
        int codeLeft = left + (codeWidth - codeSize) / 2;
        int codeTop = top + (codeHeight - codeSize) / 2;
        for (int row = 0; row < modules; row++) {
            for (int col = 0; col < modules; col++) {
                if (matrix.get(col, row) == 1) {
                    fill(pixels, width, height, codeLeft + col * moduleSize, codeTop + row * moduleSize,
                            moduleSize, moduleSize, moduleColor(row, col, modules, master));
                }
            }
        }
        if (withLogo && logo != null) {
            int logoSize = codeSize / 5;
            int logoLeft = codeLeft + (codeSize - logoSize) / 2;
            int logoTop = codeTop + (codeSize - logoSize) / 2;
            for (int y = 0; y < logoSize; y++) {
                for (int x = 0; x < logoSize; x++) {
                    int color = logo.getPixel(x * logo.getWidth() / logoSize, y * logo.getHeight() / logoSize);
                    fill(pixels, width, height, logoLeft + x, logoTop + y, 1, 1, color);
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private int moduleColor(int row, int col, int modules, int master) {
        QrEyesConfig eyes = config.getCodeEyesConfig();
        if (eyes == null) {
            return master;
        }
        QrEyesConfig.Eye eye = null;
        int eyeRow = row;
        int eyeCol = col;
        if (row < 7 && col < 7) {
            eye = eyes.getLeftEye();
        } else if (row < 7 && col >= modules - 7) {
            eye = eyes.getRightEye();
            eyeCol = col - (modules - 7);
        } else if (row >= modules - 7 && col < 7) {
            eye = eyes.getEndEye();
            eyeRow = row - (modules - 7);
        }
        if (eye == null) {
            return master;
        }
        boolean point = eyeRow >= 2 && eyeRow <= 4 && eyeCol >= 2 && eyeCol <= 4;
        String color = point ? eye.point : eye.border;
        return color == null ? master : Color.parseColor(color);
    }

    private static void fill(int[] pixels, int width, int height, int left, int top, int w, int h, int color) {
        for (int y = Math.max(0, top); y < Math.min(height, top + h); y++) {
            for (int x = Math.max(0, left); x < Math.min(width, left + w); x++) {
                pixels[y * width + x] = color;
            }
        }
    }
}
