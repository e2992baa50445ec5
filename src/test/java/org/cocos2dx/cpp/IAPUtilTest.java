/*
 * Checks the IAPUtil helpers: the shop tables, the provider id derived from the SIM's IMSI, device
 * info that depends on the phone-state permission, and values read from the manifest. Each test
 * launches AppActivity first so that IAPJni holds a context, and the telephony shadow is taken
 * from that context.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class IAPUtilTest {

	private Application app;
	private ShadowTelephonyManager telephony;

	@Before
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		app = RuntimeEnvironment.getApplication();
		telephony = shadowOf((TelephonyManager) IAPJni.getContext().getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void shopCatalogue() {
		// An unknown pair such as (1, 6) gives an empty name, not null.
		assertEquals("三星豪礼", IAPUtil.getShopName(1, 7));
		assertEquals("钻石大宝库", IAPUtil.getShopName(2, 14));
		assertEquals("", IAPUtil.getShopName(1, 6));
		// The String overload finds names by a code such as "14".
		assertEquals("立即复活", IAPUtil.getShopName("14"));
		assertEquals("006", IAPUtil.getPayCode(1, 7));
		assertEquals("0.1", IAPUtil.getShopPrice(1, 5));
		assertEquals("TOOL15", IAPUtil.getMobilePayCode(4, 0));
		// The telecom lookup gives null for (1, 1), unlike getShopName, which gives an empty
		// string for an unknown pair.
		assertNull(IAPUtil.getTeleComPayCode(1, 1));
	}

	@Test
	public void providerFollowsTheImsiPrefix() {
		// Without a SIM the provider is 1, whatever the IMSI.
		telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(1, IAPUtil.getProvidersID());
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		// With a ready SIM, the first five IMSI digits choose the provider: 46002 gives 5, 46006
		// gives 6 and 46003 gives 7.
		telephony.setSubscriberId("460021234567890");
		assertEquals(5, IAPUtil.getProvidersID());
		telephony.setSubscriberId("460061234567890");
		assertEquals(6, IAPUtil.getProvidersID());
		telephony.setSubscriberId("460031234567890");
		assertEquals(7, IAPUtil.getProvidersID());
		// A null IMSI, or one too short to compare such as "460", falls back to 1 rather than
		// throwing.
		telephony.setSubscriberId(null);
		assertEquals(1, IAPUtil.getProvidersID());
		telephony.setSubscriberId("460");
		assertEquals(1, IAPUtil.getProvidersID());
	}

	@Test
	public void deviceIdNeedsThePhonePermission() throws Exception {
		telephony.setDeviceId("861234567890123");
		// Without READ_PHONE_STATE, getDeviceInfo gives null and getIMEI gives an empty string;
		// neither throws.
		telephony.setReadPhoneStatePermission(false);
		assertNull(IAPUtil.getDeviceInfo(app));
		assertEquals("", IAPUtil.getIMEI());
		telephony.setReadPhoneStatePermission(true);
		// With the permission, the info is JSON whose device_id is the IMEI and whose mac matches
		// getLocalMacAddress.
		JSONObject info = new JSONObject(IAPUtil.getDeviceInfo(app));
		assertEquals("861234567890123", info.getString("device_id"));
		assertEquals(IAPUtil.getLocalMacAddress(), info.getString("mac"));
		assertEquals("861234567890123", IAPUtil.getIMEI());
	}

	@Test
	public void appInfoComesFromTheManifest() {
		assertEquals("1.0", IAPUtil.getVersion());
		assertEquals(1, IAPUtil.getVersionCode());
		// ZZX_CHANNEL is read both directly and through IAPJni.init, so getZzxCid equals
		// getMetaValue.
		assertEquals("YOUR_CHANNEL_ID", IAPUtil.getMetaValue("ZZX_CHANNEL"));
		assertEquals("YOUR_CHANNEL_ID", IAPJni.getZzxCid());
		assertNotNull(IAPUtil.getApplicationName());
		// checkApkExist is true for the app's own package and false for a package that is not
		// installed.
		assertTrue(IAPUtil.checkApkExist(app, app.getPackageName()));
		assertFalse(IAPUtil.checkApkExist(app, "com.tencent.mobileqq"));
		// Robolectric's default connectivity is expected to count as an available network.
		assertTrue(IAPUtil.isNetworkAvailable());
	}
}
