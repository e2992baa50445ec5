/*
 * Receives SDK callbacks and forwards each one to static IAPJni calls into the native game,
 * turning SDK states into the values the game expects. Order results go through the SDKManager
 * singleton: each hands over an OrderCallback whose execute tells the game the outcome. Cancel and
 * fail both report a failed payment. Operator reports are stored on SDKManager before the game is
 * touched.
 */
package com.alsatra.sdk;

import com.zes.callback.KindnessCallbackBase;
import com.zes.callback.OrderCallback;

import org.cocos2dx.cpp.IAPJni;

public class SDKCallback extends KindnessCallbackBase {

    @Override
    public void setHappiness(int operator, int pkgId) {
        // Keeps the operator on the shared manager. Operator 3 also sets the price-font value to
        // 2, the same game setting that showHDTip drives.
        SDKManager.getInstance().setCurrentOperator(operator);
        if(operator == 3){
            IAPJni.setPriceFontValue(2);
        }
    }

    @Override
    public void setComplaintInfo(String phone, String qq, String email) {
        // An empty string keeps the previous IAPJni value, so only non-empty fields overwrite it.
        // A null argument is not equal to "" and does overwrite.
        IAPJni.phone_number = "".equals(phone) ? IAPJni.phone_number : phone;
        IAPJni.qq_number = "".equals(qq) ? IAPJni.qq_number : qq;
        IAPJni.email = "".equals(email) ? IAPJni.email : email;
        // The mailbox is set from the field after the merge, so an empty email argument re-sends
        // the address already held.
        IAPJni.setMailbox(IAPJni.email);
    }

    @Override
    public void hideActivity() {
        // Hiding and showing map to package flag 0 and 1.
        IAPJni.setDuihuanPackage(0);
    }

    @Override
    public void showActivity() {
        IAPJni.setDuihuanPackage(1);
    }

    @Override
    public void orderCancel() {
        // The order ID given to execute is not used; only the failure is reported.
        SDKManager.getInstance().orderCancel(new OrderCallback() {
            @Override
            public void execute(String orderID) {
                IAPJni.orderFailedByIAP();       // 【回调】 - [支付失败]
            }
        });
    }

    @Override
    public void orderFail() {
        SDKManager.getInstance().orderFail(new OrderCallback() {
            @Override
            public void execute(String orderID) {
                IAPJni.orderFailedByIAP();       // 【回调】 - [支付失败]
            }
        });
    }

    @Override
    public void orderSuccess() {
        SDKManager.getInstance().orderSuccess(new OrderCallback() {
            @Override
            public void execute(String orderID) {
                IAPJni.orderSuccessByIAP();      // 【回调】 - [支付成功]
            }
        });
    }

    @Override
    public void controlBuy(int state) {
        // Shifts the state up by one; for example, state 0 becomes audit version 1.
        IAPJni.setAuditVer(state + 1);
    }

    @Override
    public void controlClose(int state) {
        // State 2 is sent as 0 and other states pass through unchanged; for example, 1 stays 1.
        IAPJni.setCloseBtnValue(state == 2 ? 0 : state);
    }

    @Override
    public void controlComplaint(int state) {
        IAPJni.showKefu(state);
    }

    @Override
    public void controlScreen(int state) {
        IAPJni.setTouchLayerValue(state);
    }

    @Override
    public void setDropGiftA(int dropGift) {
        IAPJni.setAuditPackageA(dropGift);
    }

    @Override
    public void setDropGiftB(int dropGift) {
        IAPJni.setAuditPackageB(dropGift);
    }

    @Override
    public void setDropGiftC(int dropGift) {
        IAPJni.setAuditPackageC(dropGift);
    }

    @Override
    public void setDropGiftD(int dropGift) {
        IAPJni.setAuditPackageD(dropGift);
    }

    @Override
    public void setDropGiftE(int dropGift) {
        IAPJni.setAuditPackageE(dropGift);
    }

    /**
     * The exit gift value is ignored, and no game call is made.
     */
    @Override
    public void setDropGiftExit(int dropGift) {
    }

    @Override
    public void setDropGiftFree(int dropGift) {
        IAPJni.setShowFreePackage(dropGift);
    }

    @Override
    public void showHDTip(int state) {
        // Same remapping as controlClose: 2 becomes 0, and other states are sent as given.
        IAPJni.setPriceFontValue(state == 2 ? 0 : state);
    }

    @Override
    public void showTip(int state) {
        IAPJni.isShowPayFont(state);
    }

    /**
     * No action is taken when the SDK finishes initialising.
     */
    @Override
    public void initFinish() {
    }

    @Override
    public void closeSound() {
        // The sound callbacks map onto the game's pause and resume calls.
        IAPJni.pauseGame();
    }

    @Override
    public void openSound() {
        IAPJni.resumeGame();
    }

}
