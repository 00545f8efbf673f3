/*
 * Looks up a string resource through the application-wide Context.
 */
package com.zennemex.mvp.toast;

import com.zennemex.base.util.AppUtils;

public class ResUtils {
    public static String getString(int resId) {
        return AppUtils.getContext().getString(resId);
    }
}
