/*
 * Drives the SDK side of the bridge under Robolectric. Each test launches AppActivity, takes the
 * callback and web activity that SDKManager kept, and calls them as the SDK would. It then checks
 * the native calls recorded in NativeGame.calls, along with toasts, dialogs and IAPJni fields.
 */
package com.alsatra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.zes.callback.KindnessCallbackBase;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.IAPJni;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.NativeGame;

/** Plays the SDK: calls the callback and web activity that SDKManager.init handed it. */
@RunWith(RobolectricTestRunner.class)
public class SDKCallbackTest {

    private KindnessCallbackBase callback;
    private WebActivity web;

    @Before
    public void start() {
        // Launching runs AppActivity.onCreate, which gives SDKManager the callback and web
        // activity read below.
        Robolectric.buildActivity(AppActivity.class).setup();
        callback = SDKManager.getInstance().getCallback();
        // The cast expects SDKManager to keep this package's WebActivity; any other type throws
        // ClassCastException here.
        web = (WebActivity) SDKManager.getInstance().getWebActivity();
        // The launch sends its own start calls to the game, and clearing here keeps them out of
        // every expected list.
        NativeGame.calls.clear();
    }

    @Test
    public void operationControlsReachTheGame() {
        // The two setHappiness calls and controlBuy(0) together give only the first two entries,
        // setPriceFontValue(2) and setAuditVer(1).
        callback.setHappiness(3, 1);
        assertEquals(3, SDKManager.getInstance().getCurrentOperator());
        callback.setHappiness(1, 1);
        callback.controlBuy(0);
        // By their places in the expected list, controlClose(2) and (1) give setCloseBtnValue(0)
        // and (1), and showHDTip(2) and (1) give setPriceFontValue(0) and (1).
        callback.controlClose(2);
        callback.controlClose(1);
        callback.showHDTip(2);
        callback.showHDTip(1);
        callback.controlComplaint(1);
        callback.controlScreen(0);
        callback.setDropGiftA(1);
        callback.setDropGiftB(2);
        callback.setDropGiftC(3);
        callback.setDropGiftD(4);
        callback.setDropGiftE(5);
        // setDropGiftExit(6) adds no entry: the value 6 appears nowhere in the expected list,
        // which goes straight from setAuditPackageE(5) to setShowFreePackage(7).
        callback.setDropGiftExit(6);
        callback.setDropGiftFree(7);
        callback.showTip(1);
        callback.showActivity();
        callback.hideActivity();
        callback.closeSound();
        callback.openSound();
        // The current operator is the last value passed to setHappiness, 1, not the first, 3.
        assertEquals(1, SDKManager.getInstance().getCurrentOperator());
        assertEquals(Arrays.asList("setPriceFontValue(2)", "setAuditVer(1)", "setCloseBtnValue(0)",
                "setCloseBtnValue(1)", "setPriceFontValue(0)", "setPriceFontValue(1)", "showKefu(1)",
                "setTouchLayerValue(0)", "setAuditPackageA(1)", "setAuditPackageB(2)", "setAuditPackageC(3)",
                "setAuditPackageD(4)", "setAuditPackageE(5)", "setShowFreePackage(7)", "isShowPayFont(1)",
                "setDuihuanPackage(1)", "setDuihuanPackage(0)", "pauseGame()", "resumeGame()"), NativeGame.calls);
    }

    @Test
    public void complaintInfoKeepsTheCurrentValueForAnEmptyOne() {
        // An empty argument keeps the stored value, so phone and QQ survive the second call.
        // setMailbox is still sent on both calls, each time with the kept address.
        callback.setComplaintInfo("4008001234", "800012345", "kefu@game-service.example");
        callback.setComplaintInfo("", "", "");
        assertEquals("4008001234", IAPJni.phone_number);
        assertEquals("800012345", IAPJni.qq_number);
        assertEquals(Arrays.asList("setMailbox(kefu@game-service.example)", "setMailbox(kefu@game-service.example)"),
                NativeGame.calls);
    }

    @Test
    public void orderResultsReachTheGameThroughTheOrderCallbacks() {
        // orderFail and orderCancel both reach the game as orderFailedByIAP().
        callback.orderSuccess();
        callback.orderFail();
        callback.orderCancel();
        assertEquals(Arrays.asList("orderSuccessByIAP()", "orderFailedByIAP()", "orderFailedByIAP()"),
                NativeGame.calls);
    }

    @Test
    public void exchangeGrantsEachPropAndSumsThemUp() {
        // LinkedHashMap keeps insertion order, so the grants and the dialog text follow type 2 and
        // then type 12.
        Map<String, String> props = new LinkedHashMap<String, String>();
        props.put("2", "300");
        props.put("12", "5");
        // Each entry maps a prop type to a count, both as strings. Each entry becomes one
        // sendDuihuanPackage(type, count), and one toast and one dialog follow; the dialog lists
        // every prop with its count, joined by commas.
        web.getDuiHuanProp(props);
        assertEquals(Arrays.asList("sendDuihuanPackage(2,300)", "sendDuihuanPackage(12,5)"), NativeGame.calls);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("您成功兑换了钻石x300,初级古龙石x5", dialogMessage());
    }

    @Test
    public void wheelCodesGrantTheirBundlesAndGoldenEggsNothing() {
        // Wheel code 6 grants two type-1 bundles, 30000 and then 20000. Each bundle gets its own
        // native call, and one dialog names both.
        web.getZhuanPanProp(6);
        assertEquals(Arrays.asList("sendDuihuanPackage(1,30000)", "sendDuihuanPackage(1,20000)"), NativeGame.calls);
        assertEquals("您成功兑换了斗龙币×30000,斗龙币×20000", dialogMessage());
        // The reset lets the null check below see only dialogs shown after this point.
        ShadowAlertDialog.reset();
        NativeGame.calls.clear();
        // Wheel code 9 and getZaJinDanProp(1) grant nothing: no native call and no dialog.
        web.getZhuanPanProp(9);
        web.getZaJinDanProp(1);
        assertEquals(0, NativeGame.calls.size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Assumes a dialog was shown since the last reset; shadowOf gets no dialog to read otherwise.
     */
    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
