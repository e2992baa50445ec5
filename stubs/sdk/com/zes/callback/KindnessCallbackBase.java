package com.zes.callback;

/**
 * Stand-in for the operations SDK's callback base (outside code, not served anywhere): the events
 * the SDK sends to the app.
 */
public abstract class KindnessCallbackBase {

    public abstract void setHappiness(int operator, int pkgId);

    public abstract void setComplaintInfo(String phone, String qq, String email);

    public abstract void hideActivity();

    public abstract void showActivity();

    public abstract void orderCancel();

    public abstract void orderFail();

    public abstract void orderSuccess();

    public abstract void controlBuy(int state);

    public abstract void controlClose(int state);

    public abstract void controlComplaint(int state);

    public abstract void controlScreen(int state);

    public abstract void setDropGiftA(int dropGift);

    public abstract void setDropGiftB(int dropGift);

    public abstract void setDropGiftC(int dropGift);

    public abstract void setDropGiftD(int dropGift);

    public abstract void setDropGiftE(int dropGift);

    public abstract void setDropGiftExit(int dropGift);

    public abstract void setDropGiftFree(int dropGift);

    public abstract void showHDTip(int state);

    public abstract void showTip(int state);

    public abstract void initFinish();

    public abstract void closeSound();

    public abstract void openSound();
}
