/*
 * Application subclass that starts the base SDK application with an ID and key, then enables crash
 * reporting.
 */
package com.alsatra.sdk;

import com.tencent.bugly.crashreport.CrashReport;
import com.zes.kindness.KindnessApplication;

public class MyApplication extends KindnessApplication {

    @Override
    public void onCreate() {
        super.onCreate("YOUR_APP_ID", "YOUR_APP_KEY");
        CrashReport.initCrashReport(this);
    }
}
