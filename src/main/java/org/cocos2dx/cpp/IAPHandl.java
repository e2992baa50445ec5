/*
 * Android Handler that turns messages posted from other threads into actions on its looper thread.
 * Each msg.what value picks an IAPJni call or a Toast, and a code with no case is ignored. The
 * one-argument constructor binds to the looper of the thread that creates it, and the two-argument
 * one binds to the looper given.
 */
package org.cocos2dx.cpp;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class IAPHandl extends Handler {
	
	private AppActivity context;
	public EditText editTextName;
	public TextView textView;
	public static Dialog dialog;
	
	/**
	 * Only STAT_DATA, SUNMIT, DUIHUANSUCCESS, OPEN_QQ, CALL_TEL, SHOW_BUY_SUCCESS, CDKEY and
	 * CDKEYTEST have cases in handleMessage; sending any other code has no effect.
	 */
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	public static final int SHOW_QUIT_DIALOG = 10004;
	public static final int BUYSUCCESS = 10005;
	public static final int BUYFAILD = 10006;
	public static final int ORDER = 10007;
	public static final int STAT_DATA = 11000;
	public static final int SUNMIT = 20001;
	public static final int DUIHUANSUCCESS = 30001;
	public static final int CONFIRM_PAY = 40002;
	public static final int NETWORK = 40001;
	public static final int OPEN_QQ = 50001;
	public static final int CALL_TEL = 50002;
	public static final int MOREGAME = 50003;
	public static final int SHOW_BUY_SUCCESS = 60001;
	public static final int CDKEY = 60002;
	public static final int CDKEYTEST = 60003;

	public IAPHandl(AppActivity context) {
		this.context = context;
		
	}

	public IAPHandl(AppActivity context, Looper looper) {
		super(looper);
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {



		case STAT_DATA:{
			// msg.obj must be a String or null, otherwise the cast throws on the handler's thread.
			String telpay_price = (String)msg.obj ;
			IAPJni.statData(telpay_price);
			break;
		}
		case SUNMIT:{
			IAPJni.showSunmitHint();
			break;
		}
		case DUIHUANSUCCESS:{
			String data = (String) msg.obj;
        	// The Toast uses IAPJni.getContext() rather than the stored activity; obj must hold
        	// the text as a String.
        	Toast.makeText(IAPJni.getContext(),data , Toast.LENGTH_LONG).show();
			break;
		}
		case OPEN_QQ:{
			IAPJni.openQQ();
			break;
		}
		case CALL_TEL:{
			IAPJni.callTel();
			break;
		}
		case SHOW_BUY_SUCCESS : {
			Toast.makeText(context,"购买成功！",Toast.LENGTH_LONG).show();
			break;
		}
		case CDKEY:{
			// Reports -1, alongside the 1 and 0 that HttpSend.parseResult reports for getCode
			// replies.
			IAPJni.setDuihuanPackageStatus(-1);
			break;
		}
		case CDKEYTEST:{
			
			break;
		}
		
		}
	}

	private void showQuit() {
		Log.i("IAPJni", "退出游戏对话框");
		android.os.Process.killProcess(android.os.Process.myPid());

	}
	/**
	 * Holds a title and message pair as public mutable fields.
	 */
	public static class DialogMessage {
		public String title;
		public String message;

		public DialogMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}
	}

	

	
}
