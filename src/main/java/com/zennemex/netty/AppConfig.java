/*
 * Holds compile-time constants for this build: debug and logging switches, both off, plus the
 * package id, build type, flavor, version code and version name.
 */
package com.zennemex.netty;

/**
 * App常量配置文件
 *
 */
public final class AppConfig {
    /**
     * 是否开启调试模式
     */
    public static final boolean IS_DEBUG = false;
    /**
     * 是否开启日志记录
     */
    public static final boolean IS_LOG_ENABLED = false;

    public static final String APPLICATION_ID = "com.fjg.android.zxing";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 42;
    public static final String VERSION_NAME = "1.8.2";

}
