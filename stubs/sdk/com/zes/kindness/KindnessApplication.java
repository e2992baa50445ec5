package com.zes.kindness;

import android.app.Application;

/**
 * Stand-in for the operations SDK's application class (outside code, not served anywhere):
 * its base setup is the Application's own onCreate.
 */
public class KindnessApplication extends Application {

    public void onCreate(String appId, String appKey) {
        super.onCreate();
    }
}
