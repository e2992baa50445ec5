/*
 * Grants rewards to the native game when the base web activity reports exchanges, wheel prizes or
 * egg prizes, and shows a toast and a dialog naming what was given. init registers a fixed game
 * name and project ID with the base class. It then fills the map from prop ID strings to the
 * display names used in exchange messages.
 */
package com.alsatra.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zes.activity.WebActivityBase;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.IAPJni;

public class WebActivity extends WebActivityBase {

    /**
     * Keys are prop IDs as decimal strings, and values are the names shown in exchange dialogs.
     */
    private Map<String, String> mPropNameMap = new HashMap<String, String>();
    private String mGameName = "xykz";
    private String mProId = "36";

    @Override
    public void init(Context context) {
        // The base class receives the game name and ID before the name map is filled.
        super.init(context, mGameName, mProId);
        mPropNameMap.put("1", "斗龙币");
        mPropNameMap.put("2", "钻石");
        mPropNameMap.put("4", "龙印之力");
        mPropNameMap.put("12", "初级古龙石");
        mPropNameMap.put("13", "中级古龙石");
        mPropNameMap.put("14", "高级古龙石");
        mPropNameMap.put("21", "星印罗盘");
    }

    @Override
    protected void getDuiHuanProp(Map<String, String> propCodeMap) {
        Log.d("activity", "call getDuiHuanProp");
        // Nothing to grant or show for an empty map.
        if (propCodeMap.isEmpty()) {
            return;
        }
        String note = "";
        for (Map.Entry<String, String> entry : propCodeMap.entrySet()) {
            // Keys and values must be decimal integers. Otherwise parseInt throws
            // NumberFormatException, and no later entry is granted, although earlier ones have
            // already been sent.
            int propId = Integer.parseInt(entry.getKey());
            int number = Integer.parseInt(entry.getValue());
            IAPJni.sendDuihuanPackage(propId, number);
            // Each entry adds "name x count,"; for example, {"2":"300"} appends 钻石x300 followed by
            // a comma.
            note = note + mPropNameMap.get(String.valueOf(propId)) + "x" + number + ",";
        }
        Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
        // The map is non-empty here, so note always ends in a comma, which substring drops before
        // display.
        new AlertDialog.Builder(getContext()).setMessage("您成功兑换了" + note.substring(0, note.length() - 1)).show();
    }

    @Override
    protected void getZhuanPanProp(int propCode) {
        // Each known code sends a fixed set of grants and a matching message. For example, code 6
        // sends prop 1 twice, 30000 and 20000, for 50000 in all. Any other code does nothing.
        switch (propCode) {
            case 5:
                IAPJni.sendDuihuanPackage(1, 30000);
                IAPJni.sendDuihuanPackage(4, 3000);
                IAPJni.sendDuihuanPackage(2, 300);
                IAPJni.sendDuihuanPackage(14, 3);
                Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(getContext()).setMessage("您成功兑换了斗龙币×30000,龙印之力×3000,钻石×300,高级古龙石×3").show();
                break;
            case 6:
                IAPJni.sendDuihuanPackage(1, 30000);
                IAPJni.sendDuihuanPackage(1, 20000);
                Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(getContext()).setMessage("您成功兑换了斗龙币×30000,斗龙币×20000").show();
                break;
            case 7:
                IAPJni.sendDuihuanPackage(2, 200);
                IAPJni.sendDuihuanPackage(2, 100);
                Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(getContext()).setMessage("您成功兑换了钻石×200,钻石×100").show();
                break;
            case 8:
                IAPJni.sendDuihuanPackage(1, 6000);
                Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(getContext()).setMessage("您成功兑换了斗龙币×6000").show();
                break;
        }
    }

    @Override
    protected void getZaJinDanProp(int propCode) {
        // There is only a default branch, so every code is ignored.
        switch (propCode) {
            default:
                break;
        }
    }

}
