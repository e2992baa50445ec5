/*
 * Keeps the static state that Java code and the native game share: contact details, the channel
 * id, the activity, its IAPHandl and one HttpSend. init must run first, as AppActivity.onCreate
 * does. Before init, context and handler are null, so callTel would throw NullPointerException and
 * getHandler returns null. The native methods carry calls the other way, into the game's C++.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The bridge between the Java side and the native game.
 */
public class IAPJni {
	/* 客服联系方式 */
	public static String phone_number = "";
	/**
	 * These start empty. The SDK's setComplaintInfo and the kefu contact reply overwrite them, and
	 * an empty incoming value keeps the current one. openQQ and callTel read them at call time,
	 * not at init.
	 */
	public static String qq_number = "";
	public static String email = "";
	/* 渠道号, from the manifest's meta-data */
	public static String ChannelID;

	/**
	 * This is the activity given to init. It is the Context for the intents, the toasts and the
	 * package check.
	 */
	private static AppActivity context;
	private static IAPHandl handler;
	/**
	 * It is built when the class loads, not in init, so every later init keeps the same HttpSend.
	 */
	private static HttpSend http = new HttpSend();

	/**
	 * Each launch calls this again, so context and handler always belong to the newest activity.
	 * ChannelID is reread from the ZZX_CHANNEL meta-data every time.
	 */
	public static void init(AppActivity activity) {
		context = activity;
		handler = new IAPHandl(activity);
		ChannelID = IAPUtil.getMetaValue("ZZX_CHANNEL");
	}

	public static Context getContext() {
		return context;
	}

	/** The game posts its UI-thread messages here. */
	public static IAPHandl getHandler() {
		return handler;
	}

	public static HttpSend getHttp() {
		return http;
	}

	/**
	 * Null until init has run.
	 */
	public static String getZzxCid() {
		return ChannelID;
	}

	public static void openQQ() {
		// The chat intent starts only when the QQ package is installed; otherwise a short toast
		// shows and no activity starts.
		if (IAPUtil.checkApkExist(context, "com.tencent.mobileqq")) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq_number)));
		} else {
			Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
		}
	}

	public static void callTel() {
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
		// no call permission is needed. An empty phone_number still opens the dialer with no
		// number.
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number)));
	}

	/* 游戏(C++)端 */
	public static native void setPriceFontValue(int value);
	/**
	 * Each native declaration must match a JNI function in the game's native library. Renaming one
	 * or changing its parameters breaks the binding, and the call then fails with
	 * UnsatisfiedLinkError.
	 */
	public static native void setMailbox(String mailbox);
	public static native void setDuihuanPackage(int value);
	public static native void orderSuccessByIAP();
	public static native void orderFailedByIAP();
	public static native void setAuditVer(int value);
	public static native void setCloseBtnValue(int value);
	public static native void showKefu(int value);
	public static native void setTouchLayerValue(int value);
	public static native void setAuditPackageA(int value);
	public static native void setAuditPackageB(int value);
	public static native void setAuditPackageC(int value);
	public static native void setAuditPackageD(int value);
	public static native void setAuditPackageE(int value);
	public static native void setShowFreePackage(int value);
	public static native void isShowPayFont(int value);
	public static native void pauseGame();
	public static native void resumeGame();
	public static native void setQuitPackage(int value);
	public static native void setABCDTexts(String texts);
	public static native void setShowCDkey(int value);
	public static native void setShowFinger(int value);
	public static native void sendDuihuanPackage(int type, int count);
	public static native void networkError();
	public static native void networkError1();
	public static native void setFeedbackStatus(int status);
	public static native void setDuihuanPackageStatus(int status);
	public static native void statData(String price);
	public static native void showSunmitHint();
}
