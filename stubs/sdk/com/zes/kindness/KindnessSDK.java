package com.zes.kindness;

import android.app.Activity;
import android.content.Context;

import com.zes.activity.WebActivityBase;
import com.zes.callback.KindnessCallbackBase;
import com.zes.callback.OrderCallback;

/**
 * Stand-in for the billing and operations SDK (outside code, not served anywhere). It keeps what
 * init hands it and never reports a payment by itself: a run plays the SDK by calling the kept
 * callback and web activity.
 */
public class KindnessSDK {

    private Activity mActivity;
    private KindnessCallbackBase mCallback;
    private WebActivityBase mWebActivity;
    private int mCurrentOperator;

    public void init(Activity activity, KindnessCallbackBase callback, WebActivityBase webActivity) {
        mActivity = activity;
        mCallback = callback;
        mWebActivity = webActivity;
        webActivity.init(activity);
    }

    public Context getContext() {
        return mActivity;
    }

    public KindnessCallbackBase getCallback() {
        return mCallback;
    }

    public WebActivityBase getWebActivity() {
        return mWebActivity;
    }

    public void setCurrentOperator(int operator) {
        mCurrentOperator = operator;
    }

    public int getCurrentOperator() {
        return mCurrentOperator;
    }

    // No order is under way in the stand-in, so the callbacks get no order id.
    public void orderSuccess(OrderCallback callback) {
        callback.execute(null);
    }

    public void orderFail(OrderCallback callback) {
        callback.execute(null);
    }

    public void orderCancel(OrderCallback callback) {
        callback.execute(null);
    }
}
