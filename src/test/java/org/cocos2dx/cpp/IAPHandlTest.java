/*
 * Drives the game side of the bridge. Each test posts messages to the IAPHandl that IAPJni.init
 * created, then checks what reaches NativeGame.calls, the toasts and the started activities. Every
 * post idles the main looper, so the handler has finished before the next assertion.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.NativeGame;

/** Plays the game: posts its messages to the handler that the bridge made at start. */
@RunWith(RobolectricTestRunner.class)
public class IAPHandlTest {

	private AppActivity activity;

	@Before
	public void start() {
		// A fresh launch per test replaces IAPJni's handler and context with this activity's.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		NativeGame.calls.clear();
	}

	private static void post(int what, Object obj) {
		IAPJni.getHandler().obtainMessage(what, obj).sendToTarget();
		// Without idling, the posted message can still be queued when the assertions run.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void gameMessagesReachTheGameAndShowToasts() {
		post(IAPHandl.STAT_DATA, "20");
		post(IAPHandl.SUNMIT, null);
		post(IAPHandl.CDKEY, null);
		// STAT_DATA passes its string unchanged to statData, SUNMIT needs no object, and CDKEY
		// sends status -1.
		assertEquals(Arrays.asList("statData(20)", "showSunmitHint()", "setDuihuanPackageStatus(-1)"), NativeGame.calls);
		post(IAPHandl.DUIHUANSUCCESS, "兑换成功");
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		post(IAPHandl.SHOW_BUY_SUCCESS, null);
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qqChatOpensOnlyWhereQQIsInstalled() {
		// This is set before posting because openQQ reads qq_number when the message runs.
		IAPJni.qq_number = "800012345";
		ShadowActivity started = shadowOf(activity);
		post(IAPHandl.OPEN_QQ, null);
		// With the package absent, no intent starts and the toast appears instead.
		assertNull(started.getNextStartedActivity());
		assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		// Registering the package makes checkApkExist true for the second post.
		shadowOf(activity.getPackageManager()).installPackage(qq);
		post(IAPHandl.OPEN_QQ, null);
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345",
				started.getNextStartedActivity().getDataString());
	}

	@Test
	public void hotlineOpensTheDialer() {
		IAPJni.phone_number = "4008001234";
		post(IAPHandl.CALL_TEL, null);
		Intent dial = shadowOf(activity).getNextStartedActivity();
		// ACTION_DIAL only opens the dialer with the number filled in; nothing is dialled.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008001234", dial.getDataString());
	}
}
