/*
 * Holds ad identifiers and two checks that decide whether ads may load. isExpired compares the
 * current time with a fixed cutoff day. isSignLimitReached reads a stored day and counter from
 * preferences and reports whether the counter has reached 7 while that day is recent. AdDialog
 * requests an ad only when the first check returns true and the second returns false.
 */
package com.zennemex.netty.config;

import com.zennemex.base.global.GlobalApplication;
import com.zennemex.base.util.PrefsUtils;
import com.zennemex.netty.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class AccessGuard {

    public static final String AD_APP_ID = "YOUR_AD_APP_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    /**
     * Unlike the other ids, this one is not final, so it can be reassigned at run time before an
     * ad loader is built.
     */
    public static String nativeExpressPosId =  "YOUR_NATIVE_EXPRESS_POS_ID";

    /**
     * 当前时间是否已过 2019-11-13
     */
    public static boolean isExpired() {
        final long curTimeMillis = System.currentTimeMillis();
        final long endTimeMillis;
        try {
            // The cutoff is parsed in the device's default time zone, so expiry falls at local
            // midnight; a parse failure counts as not expired.
            endTimeMillis = new SimpleDateFormat("yyyy-MM-dd").parse("2019-11-13").getTime();
            if (curTimeMillis > endTimeMillis) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 签到系统次数限制，>=7次
     */
    public static boolean isSignLimitReached() {
        int count = 0;
        try {
            String date = PrefsUtils.getString(GlobalApplication.getContext(), "signdao_curr", "");
            String dateNow = DateUtil.formatDate(System.currentTimeMillis(), "yyyyMMdd");
            long d = DateUtil.parseDate(date, "yyyyMMdd");
            long dNow = DateUtil.parseDate(dateNow, "yyyyMMdd");

            // The stored counter counts only when the stored day is not after today and at most
            // two days before it. A day three days back, or any future day, gives 0, and a
            // ParseException also leaves count at 0.
            if ((dNow - d) > 2 * 24 * 60 * 60 * 1000 || d > dNow) {
                //不在当前时间范围内
                count = 0;
            } else {
                count = PrefsUtils.getInt(GlobalApplication.getContext(), "signdao_count", 0);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (count >= 7) {
            return true;
        }
        return false;
    }
}
