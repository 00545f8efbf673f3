/*
 * Replacement for the styled-QR library's eye settings (no registry serves that library): a
 * border colour, a point colour and a format for each of the three finder eyes. A null colour
 * means the master colour.
 */
package com.google.zxing.qrcode;

public class QrEyesConfig {
    private final Eye leftEye = new Eye();
    private final Eye rightEye = new Eye();
    private final Eye endEye = new Eye();

    public static QrEyesConfig DEFAULT() {
        return new QrEyesConfig();
    }

    public Eye getLeftEye() {
        return leftEye;
    }

    public Eye getRightEye() {
        return rightEye;
    }

    public Eye getEndEye() {
        return endEye;
    }

    public static class Eye {
        public String border;
        public String point;
        public QreyesFormat format = QreyesFormat.R_BORDER_R_POINT;
    }
}
