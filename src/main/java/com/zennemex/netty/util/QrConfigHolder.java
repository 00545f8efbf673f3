package com.zennemex.netty.util;

import com.google.zxing.QrcodeConfig;

/**
 * Hands a template's config from where it is made to the generator.
 */
public class QrConfigHolder {
    private static QrcodeConfig config;

    public static QrcodeConfig getConfig() {
        return config;
    }

    public static void setConfig(QrcodeConfig config) {
        QrConfigHolder.config = config;
    }
}
