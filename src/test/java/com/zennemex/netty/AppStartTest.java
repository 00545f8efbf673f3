/*
 * Checks that Robolectric starts MyApplication or its test subclass, that GlobalApplication
 * returns that same object both as instance and as Context, and that crash reporting got the
 * expected app id and channel at start.
 */
package com.zennemex.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.bugly.crashreport.CrashReport;
import com.zennemex.base.global.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsMyApplicationWithCrashReporting() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(RuntimeEnvironment.getApplication(), GlobalApplication.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), GlobalApplication.getContext());
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertEquals("xiaomi", CrashReport.getAppChannel());
    }
}
