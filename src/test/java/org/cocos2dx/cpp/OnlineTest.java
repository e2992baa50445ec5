/*
 * Sends the game's online requests through ZPActivity, HttpThread and HttpSend to GameServer, then
 * checks the requests the server recorded and the native calls. The server starts once per class,
 * and both lists are cleared before each test. ZPActivity's requests finish on other threads, so
 * those tests poll with await; httpSubmit and HttpThread.run are checked right after they return.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;
import standin.NativeGame;

/** Plays the game: sends the online requests as the game does, against the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Before
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		NativeGame.calls.clear();
		GameServer.received.clear();
	}

	/** Waits for the request threads until the list holds count entries. */
	private static void await(List<String> list, int count) throws InterruptedException {
		// Polls every 50 ms for at most 200 rounds, about ten seconds, then fails and shows the
		// list's contents.
		for (int i = 0; i < 200 && list.size() < count; i++) {
			Thread.sleep(50);
		}
		assertTrue("timed out: " + list, list.size() >= count);
	}

	@Test
	public void cdKeyAwardsReachTheGame() throws Exception {
		// A key the server knows sends status 1 first, then one sendDuihuanPackage per award pair:
		// type 1 with 30000, then type 2 with 300.
		new ZPActivity().getCode("DRAGON2016");
		await(NativeGame.calls, 3);
		assertEquals(Arrays.asList("setDuihuanPackageStatus(1)", "sendDuihuanPackage(1,30000)",
				"sendDuihuanPackage(2,300)"), NativeGame.calls);
		NativeGame.calls.clear();
		// An unknown key gives only status 0 and no grant.
		new ZPActivity().getCode("NOSUCHKEY");
		await(NativeGame.calls, 1);
		assertEquals(Arrays.asList("setDuihuanPackageStatus(0)"), NativeGame.calls);
		NativeGame.calls.clear();
		// A key built at runtime, not the interned literal.
		HttpThread thread = new HttpThread();
		thread.setKey(new String("getCode"));
		thread.setAwardCode("STAR88");
		// run is called on this thread, not started on a new one, so every call is recorded when
		// it returns.
		thread.run();
		assertEquals(Arrays.asList("setDuihuanPackageStatus(1)", "sendDuihuanPackage(21,5)"), NativeGame.calls);
	}

	@Test
	public void feedbackStatusReachesTheGame() throws Exception {
		// Phone and content go to the server as JSON. Non-empty content gives
		// setFeedbackStatus(1), and the empty content below gives 0.
		new ZPActivity().Feedback("13800000000", "无法领取奖励");
		await(NativeGame.calls, 1);
		assertEquals(Arrays.asList("setFeedbackStatus(1)"), NativeGame.calls);
		// Each recorded request is "path?query body"; splitting once at the first space leaves the
		// JSON body whole, even if it contains spaces.
		JSONObject sent = new JSONObject(GameServer.received.get(0).split(" ", 2)[1]);
		assertEquals("无法领取奖励", sent.getString("content"));
		assertEquals("13800000000", sent.getString("phone"));
		NativeGame.calls.clear();
		new ZPActivity().Feedback("13800000000", "");
		await(NativeGame.calls, 1);
		assertEquals(Arrays.asList("setFeedbackStatus(0)"), NativeGame.calls);
	}

	@Test
	public void contactInfoFromTheServerReachesTheGame() {
		// The game hands its own string over JNI, not the interned literal.
		IAPJni.getHttp().httpSubmit("kefu", new String("contact"), "{}");
		// These asserts run without waiting, so httpSubmit must apply the contact reply before it
		// returns.
		assertEquals("4008001234", IAPJni.phone_number);
		assertEquals("800012345", IAPJni.qq_number);
		assertEquals("service@game-service.example", IAPJni.email);
		assertEquals(Arrays.asList("setMailbox(service@game-service.example)"), NativeGame.calls);
		// The query carries the channel id from the manifest and version code 1.
		assertTrue(GameServer.received.get(0).startsWith("/complain/link.php?ChannelID=YOUR_CHANNEL_ID&APPVer=1&"));
	}

	@Test
	public void otherActivityRequestsReachTheServer() throws Exception {
		ZPActivity activity = new ZPActivity();
		// Five requests in all: two status checks, one for ZhuanPan and one for DuiHuan, plus
		// click, getAward and exchange. Their order is not checked because they finish on separate
		// threads.
		activity.getZPActivityStatus();
		activity.getZPEnabled();
		activity.getAward(3);
		activity.exchange(3, "13800000000", "张三", "北京");
		activity.getDuiHuanStatus("1");
		await(GameServer.received, 5);
		int statuses = 0;
		for (String request : GameServer.received) {
			String[] parts = request.split(" ", 2);
			JSONObject sent = new JSONObject(parts[1]);
			if (parts[0].equals("/act/award.php?act=status")) {
				statuses++;
				assertEquals("YOUR_CHANNEL_ID", sent.getString("channelid"));
				assertTrue(Arrays.asList("ZhuanPan", "DuiHuan").contains(sent.getString("ActivityType")));
			} else {
				assertTrue(parts[0], parts[0].matches("/act/award.php\\?act=(click|getAward|exchange)"));
			}
		}
		assertEquals(2, statuses);
		// None of these replies calls into the game.
		assertEquals(0, NativeGame.calls.size());
	}

	@Test
	public void networkFaultsReachTheGame() throws Exception {
		// With the server down, the connection fails while the network still looks available, and
		// the game gets networkError1.
		GameServer.stop();
		try {
			IAPJni.getHttp().httpSubmit("kefu", "contact", "{}");
		} finally {
			// The restart sits in finally, so later tests find the server even if httpSubmit
			// throws.
			GameServer.start();
		}
		ConnectivityManager connectivity = (ConnectivityManager) IAPJni.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marking every network disconnected makes the next submit report networkError instead.
		for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		IAPJni.getHttp().httpSubmit("kefu", "contact", "{}");
		assertEquals(Arrays.asList("networkError1()", "networkError()"), NativeGame.calls);
	}
}
