package com.zes.activity;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the operations SDK's web activity page (outside code, not served anywhere): the
 * page hands the app the prizes won through the three prop methods.
 */
public abstract class WebActivityBase {

    private Context mContext;

    public abstract void init(Context context);

    public void init(Context context, String gameName, String proId) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract void getDuiHuanProp(Map<String, String> propCodeMap);

    protected abstract void getZhuanPanProp(int propCode);

    protected abstract void getZaJinDanProp(int propCode);
}
