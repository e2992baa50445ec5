/*
 * Checks that launching AppActivity makes MyApplication the application. It also checks that the
 * launch sends the game setQuitPackage(2), setABCDTexts, setShowCDkey(0) and setShowFinger(1), in
 * that order.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsatra.sdk.MyApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.NativeGame;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchGivesTheGameItsStartValues() {
		// The list is cleared before launching, since every expected call comes from the launch
		// itself.
		NativeGame.calls.clear();
		Robolectric.buildActivity(AppActivity.class).setup();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertEquals(Arrays.asList("setQuitPackage(2)", "setABCDTexts(ABCD)", "setShowCDkey(0)", "setShowFinger(1)"),
				NativeGame.calls);
	}
}
