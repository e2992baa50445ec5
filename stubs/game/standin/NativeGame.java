package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.cpp.IAPJni;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game (the engine and the game's C++ are not rebuilt): a Robolectric
 * shadow of IAPJni's native methods that keeps each call it receives, in order, as "name(args)".
 */
@Implements(IAPJni.class)
public class NativeGame {

    public static final List<String> calls = new CopyOnWriteArrayList<String>();

    private static void got(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ",").append(args[i]);
        }
        calls.add(call.append(')').toString());
    }

    /**
     * Each shadow method only records its name and arguments, while IAPJni's own native
     * declarations call into the game's C++ library, so no game state changes here.
     */
    @Implementation protected static void setPriceFontValue(int value) { got("setPriceFontValue", value); }
    @Implementation protected static void setMailbox(String mailbox) { got("setMailbox", mailbox); }
    @Implementation protected static void setDuihuanPackage(int value) { got("setDuihuanPackage", value); }
    @Implementation protected static void orderSuccessByIAP() { got("orderSuccessByIAP"); }
    @Implementation protected static void orderFailedByIAP() { got("orderFailedByIAP"); }
    @Implementation protected static void setAuditVer(int value) { got("setAuditVer", value); }
    @Implementation protected static void setCloseBtnValue(int value) { got("setCloseBtnValue", value); }
    @Implementation protected static void showKefu(int value) { got("showKefu", value); }
    @Implementation protected static void setTouchLayerValue(int value) { got("setTouchLayerValue", value); }
    @Implementation protected static void setAuditPackageA(int value) { got("setAuditPackageA", value); }
    @Implementation protected static void setAuditPackageB(int value) { got("setAuditPackageB", value); }
    @Implementation protected static void setAuditPackageC(int value) { got("setAuditPackageC", value); }
    @Implementation protected static void setAuditPackageD(int value) { got("setAuditPackageD", value); }
    @Implementation protected static void setAuditPackageE(int value) { got("setAuditPackageE", value); }
    @Implementation protected static void setShowFreePackage(int value) { got("setShowFreePackage", value); }
    @Implementation protected static void isShowPayFont(int value) { got("isShowPayFont", value); }
    @Implementation protected static void pauseGame() { got("pauseGame"); }
    @Implementation protected static void resumeGame() { got("resumeGame"); }
    @Implementation protected static void setQuitPackage(int value) { got("setQuitPackage", value); }
    @Implementation protected static void setABCDTexts(String texts) { got("setABCDTexts", texts); }
    @Implementation protected static void setShowCDkey(int value) { got("setShowCDkey", value); }
    @Implementation protected static void setShowFinger(int value) { got("setShowFinger", value); }
    @Implementation protected static void sendDuihuanPackage(int type, int count) { got("sendDuihuanPackage", type, count); }
    @Implementation protected static void networkError() { got("networkError"); }
    @Implementation protected static void networkError1() { got("networkError1"); }
    @Implementation protected static void setFeedbackStatus(int status) { got("setFeedbackStatus", status); }
    @Implementation protected static void setDuihuanPackageStatus(int status) { got("setDuihuanPackageStatus", status); }
    @Implementation protected static void statData(String price) { got("statData", price); }
    @Implementation protected static void showSunmitHint() { got("showSunmitHint"); }
}
