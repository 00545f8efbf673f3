/*
 * Sets up crash reporting when the application starts, after the base application's own setup has
 * run. It reads the current process name from the kernel's per-process command line and compares
 * it with the package name. Reports are uploaded only from the process whose name matches the
 * package name, or when the name could not be read.
 */
package com.zennemex.netty;

import android.text.TextUtils;

import com.zennemex.base.global.GlobalApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends GlobalApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        String packageName = getApplicationContext().getPackageName();
        String processName = MyApplication.getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel("xiaomi");
        // A null name, which comes from a failed read, also enables upload, as does an exact match
        // with the package name; every other process of the app does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取当前进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name followed by NUL-terminated arguments.
            // readLine returns all of it up to the first line break, and trim then strips trailing
            // NUL padding, because String.trim removes every character up to U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
