/*
 * Singleton that initialises the base SDK with this package's callback and web activity, then
 * pushes startup settings into the native game. These settings include an optional finger value
 * read from a config file.
 */
package com.alsatra.sdk;

import android.app.Activity;

import com.alsatra.gusdk.ParamTool;
import com.zes.kindness.KindnessSDK;
import com.zes.tools.FileTools;
import com.zes.tools.KindnessTools;

import org.cocos2dx.cpp.IAPJni;

public class SDKManager extends KindnessSDK {

    private static SDKManager mInstance = null;

    private SDKManager() {}

    /**
     * Creates the single instance lazily on first use; SDKCallback reaches the manager only
     * through this method.
     */
    public static SDKManager getInstance() {
        if (mInstance == null) {
            synchronized (SDKManager.class) {
                mInstance = new SDKManager();
            }
        }
        return mInstance;
    }

    public void init(Activity activity) {
        super.init(activity, new SDKCallback(), new WebActivity());

        IAPJni.setQuitPackage(2);

        IAPJni.setABCDTexts(KindnessTools.getCharacters(ParamTool.numFormat(getContext())));

        IAPJni.setShowCDkey(0);

        String controlFinger = FileTools.getStrValueOfFile(getContext(), "KindnessConfig.txt", "ControlFinger");
        // A missing or empty entry leaves the finger setting untouched. A non-numeric value makes
        // parseInt throw NumberFormatException.
        if (controlFinger != null && !"".equals(controlFinger)) {
            IAPJni.setShowFinger(Integer.parseInt(controlFinger));
        }
    }

}
