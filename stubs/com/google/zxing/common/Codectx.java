/*
 * Replacement for the styled-QR library's Codectx (no registry serves that library): the border
 * and module styles a QrcodeConfig names.
 */
package com.google.zxing.common;

public class Codectx {
    public enum BorderStyle {
        NONE
    }

    public enum QrStyle {
        NORMAL, BACK, MIRROR, MIRROR2, COJOIN, CIRCLE, GIF
    }
}
