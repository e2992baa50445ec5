package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;
import standin.NativeGame;

/**
 * The README's start: launches AppActivity under Robolectric with the stand-ins, prints what
 * reached the native game, then asks the game server stand-in for the contacts.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		GameServer.start();
		Robolectric.buildActivity(AppActivity.class).setup();
		System.out.println("== start: the game received " + NativeGame.calls);
		NativeGame.calls.clear();
		IAPJni.getHttp().httpSubmit(ZPActivity.Act_Kefu, "contact", "{}");
		System.out.println("== contact request: " + GameServer.received);
		System.out.println("== the game received " + NativeGame.calls + ", phone " + IAPJni.phone_number
				+ ", QQ " + IAPJni.qq_number);
	}
}
