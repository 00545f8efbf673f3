/*
 * Replacement for the styled-QR library's QrcodeConfig (no registry serves that library): the
 * settings SimpleQrcodeGenerator draws from. Colours are strings like "#000000" or "#FFFFFFFF".
 */
package com.google.zxing;

import android.graphics.Bitmap;

import com.google.zxing.common.Codectx;
import com.google.zxing.qrcode.QrEyesConfig;

public class QrcodeConfig {
    private int width;
    private int height;
    private int margin;
    private int padding;
    private Codectx.BorderStyle borderStyle = Codectx.BorderStyle.NONE;
    private int borderSize;
    private String borderColor;
    private Codectx.QrStyle qrStyle = Codectx.QrStyle.NORMAL;
    private String masterColor = "#000000";
    private String slaveColor = "#FFFFFF";
    private int x;
    private int y;
    private int rotate;
    private Bitmap pixelImg;
    private Bitmap backImg;
    private QrEyesConfig codeEyesConfig;
    private boolean template;

    public QrcodeConfig() {
    }

    public QrcodeConfig(int size) {
        width = size;
        height = size;
    }

    public int getWidth() {
        return width;
    }

    public QrcodeConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public QrcodeConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getMargin() {
        return margin;
    }

    public QrcodeConfig setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public int getPadding() {
        return padding;
    }

    public QrcodeConfig setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public QrcodeConfig setBorderStyle(Codectx.BorderStyle borderStyle) {
        this.borderStyle = borderStyle;
        return this;
    }

    public QrcodeConfig setBorderSize(int borderSize) {
        this.borderSize = borderSize;
        return this;
    }

    public QrcodeConfig setBorderColor(String borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public QrcodeConfig setQrStyle(Codectx.QrStyle qrStyle) {
        this.qrStyle = qrStyle;
        return this;
    }

    public String getMasterColor() {
        return masterColor;
    }

    public QrcodeConfig setMasterColor(String masterColor) {
        this.masterColor = masterColor;
        return this;
    }

    public String getSlaveColor() {
        return slaveColor;
    }

    public QrcodeConfig setSlaveColor(String slaveColor) {
        this.slaveColor = slaveColor;
        return this;
    }

    public int getX() {
        return x;
    }

    public QrcodeConfig setX(int x) {
        this.x = x;
        return this;
    }

    public int getY() {
        return y;
    }

    public QrcodeConfig setY(int y) {
        this.y = y;
        return this;
    }

    public QrcodeConfig setRotate(int rotate) {
        this.rotate = rotate;
        return this;
    }

    public QrcodeConfig setPixelImg(Bitmap pixelImg) {
        this.pixelImg = pixelImg;
        return this;
    }

    public Bitmap getBackImg() {
        return backImg;
    }

    public QrcodeConfig setBackImg(Bitmap backImg) {
        this.backImg = backImg;
        return this;
    }

    public QrEyesConfig getCodeEyesConfig() {
        return codeEyesConfig;
    }

    public QrcodeConfig setCodeEyesConfig(QrEyesConfig codeEyesConfig) {
        this.codeEyesConfig = codeEyesConfig;
        return this;
    }

    public QrcodeConfig setTemplate(boolean template) {
        this.template = template;
        return this;
    }
}
