/*
 * Replacement for the styled-QR library's eye formats (no registry serves that library).
 */
package com.google.zxing.qrcode;

public enum QreyesFormat {
    R_BORDER_R_POINT, R2_BORDER_C_POINT
}
