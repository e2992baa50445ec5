/*
 * Static helpers that map purchase indexes to item names, pay codes and prices, and that read
 * device, network and package facts through IAPJni.getContext(). The lookup methods return an
 * empty string for input they do not match. Most of the readers catch failures and return an
 * empty, null, zero or default value instead of throwing. HttpSend and HttpThread use the
 * connectivity check, the device identifiers and the version code from here to build their
 * requests.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class IAPUtil {
	
	/**
	 * 获取商品名称
	 * @param type
	 * @param billingIndex
	 * @return
	 */
	public static String getShopName(int type, int billingIndex) {
		// Type 1 uses indexes 1–5 and 7–10 (there is no 6), and type 2 uses 11–14. Types 3 and 4
		// ignore the index. Anything unmatched leaves "".
		String temp = "";
		if (type == 1) {
			switch (billingIndex) {
			case 1:
				temp = "召唤烈古拉";
				break;
			case 2:
				temp = "召唤希比";
				break;
			case 3:
				temp = "召唤星达拉";
				break;
			case 4:
				temp = "五星豪礼";
				break;
			case 5:
				temp = "新龙礼盒";
				break;
			case 7:
				temp = "三星豪礼";
				break;
			case 8:
				temp = "龙悦礼盒";
				break;
			case 9:
				temp = "龙印之力大礼袋";
				break;
			case 10:
				temp = "星印罗盘弹药包";
				break;
			default:
				break;
			}
		} else if (type == 2) {
			switch (billingIndex) {
			case 11:
				temp = "斗龙币宝箱";
				break;
			case 12:
				temp = "斗龙币金库";
				break;
			case 13:
				temp = "钻石宝箱";
				break;
			case 14:
				temp = "钻石大宝库";
				break;
			}
		}
		if (type == 3) {
			temp = "立即复活";
		}
		if (type == 4) {

			temp = "一键20级";
		}
		return temp;
	}
	
	/**
	 * This overload numbers the items 1–15 with no gap, so its indexes differ from the (type,
	 * index) form: (1,7) is "6" here, and (2,11) is "10". Non-numeric or null input throws
	 * NumberFormatException.
	 */
	public static String getShopName(String billingIndex) {
		String temp = "";
		int  index = Integer.parseInt(billingIndex);
		switch (index) {
		case 1:
			temp = "召唤烈古拉";
			break;
		case 2:
			temp = "召唤希比";
			break;
		case 3:
			temp = "召唤星达拉";
			break;
		case 4:
			temp = "五星豪礼";
			break;
		case 5:
			temp = "新龙礼盒";
			break;
		case 6:
			temp = "三星豪礼";
			break;
		case 7:
			temp = "龙悦礼盒";
			break;
		case 8:
			temp = "龙印之力大礼袋";
			break;
		case 9:
			temp = "星印罗盘弹药包";
			break;
		case 10:
			temp = "斗龙币宝箱";
			break;
		case 11:
			temp = "斗龙币金库";
			break;
		case 12:
			temp = "钻石宝箱";
			break;
		case 13:
			temp = "钻石大宝库";
			break;
		case 14:
			temp = "立即复活";
			break;
		case 15:
			temp = "一键20级";
			break;
		}

		return temp;
	}
	
	/**
	 * Codes 001–015 follow the single-index order, so code "00n" names the same item as
	 * getShopName(String) with n. For example, (1,7) gives "006", which matches index 6.
	 */
	public static String getPayCode(int type, int billingIndex) {
		String temp = "";
		if (type == 1) {
			switch (billingIndex) {
			case 1:
				temp = "001";
				break;
			case 2:
				temp = "002";
				break;
			case 3:
				temp = "003";
				break;
			case 4:
				temp = "004";
				break;
			case 5:
				temp = "005";
				break;
			case 7:
				temp = "006";
				break;
			case 8:
				temp = "007";
				break;
			case 9:
				temp = "008";
				break;
			case 10:
				temp = "009";
				break;
			default:
				break;
			}
		} else if (type == 2) {
			switch (billingIndex) {
			case 11:
				temp = "010";
				break;
			case 12:
				temp = "011";
				break;
			case 13:
				temp = "012";
				break;
			case 14:
				temp = "013";
				break;
			}
		}
		if (type == 3) {
			temp = "014";
		}
		if (type == 4) {

			temp = "015";
		}
		return temp;
	}
	
	/**
	 * Prices are returned as strings in the (type, index) scheme, and callers must parse them; for
	 * example, (1,5) gives "0.1". Unmatched input gives "".
	 */
	public static String getShopPrice(int type, int billingIndex) {
		String temp = "";
		if (type == 1) {
			switch (billingIndex) {
			case 1:
				temp = "20";
				break;
			case 2:
				temp = "10";
				break;
			case 3:
				temp = "29";
				break;
			case 4:
				temp = "29";
				break;
			case 5:
				temp = "0.1";
				break;
			case 7:
				temp = "20";
				break;
			case 8:
				temp = "10";
				break;
			case 9:
				temp = "20";
				break;
			case 10:
				temp = "20";
				break;
			default:
				break;
			}
		} else if (type == 2) {
			switch (billingIndex) {
			case 11:
				temp = "6";
				break;
			case 12:
				temp = "29";
				break;
			case 13:
				temp = "6";
				break;
			case 14:
				temp = "20";
				break;
			}
		}
		if (type == 3) {
			temp = "6";
		}
		if (type == 4) {

			temp = "20";
		}
		return temp;
	}
	
	/**
	 * Returns null instead of an empty string, so callers have to check for null.
	 */
	public static String getTeleComPayCode(int type, int billingIndex) {
		return null;
	}

			

	/**
	 * TOOL01–TOOL15 follow the same order as getPayCode, so "006" pairs with "TOOL06".
	 */
	public static String getMobilePayCode(int type, int billingIndex) {
		String temp = "";
		if (type == 1) {
			switch (billingIndex) {
			case 1:
				temp = "TOOL01";
				break;
			case 2:
				temp = "TOOL02";
				break;
			case 3:
				temp = "TOOL03";
				break;
			case 4:
				temp = "TOOL04";
				break;
			case 5:
				temp = "TOOL05";
				break;
			case 7:
				temp = "TOOL06";
				break;
			case 8:
				temp = "TOOL07";
				break;
			case 9:
				temp = "TOOL08";
				break;
			case 10:
				temp = "TOOL09";
				break;
			default:
				break;
			}
		} else if (type == 2) {
			switch (billingIndex) {
			case 11:
				temp = "TOOL10";
				break;
			case 12:
				temp = "TOOL11";
				break;
			case 13:
				temp = "TOOL12";
				break;
			case 14:
				temp = "TOOL13";
				break;
			}
		}
		if (type == 3) {
			temp = "TOOL14";
		}
		if (type == 4) {

			temp = "TOOL15";
		}
		return temp;
	}
	
	/**
	 * 获取应用程序名称
	 */
	public static String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = IAPJni.getContext().getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(IAPJni.getContext().getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {

		}
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);
		return applicationName;
	}
	
	/**
	 * SIM卡是否可用
	 * @return
	 */
	public static boolean isCanUseSim() {
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) IAPJni.getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, such as a missing telephony service, leads to the false below.
			return TelephonyManager.SIM_STATE_READY == mTelephonyManager.getSimState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 获取IMSI
	 * 
	 * @return
	 */
	public static String getIMSI() {
		String imsi = "";
		// Without a ready SIM this returns "" without querying. Otherwise getSubscriberId may
		// return null, and a failure such as a missing phone-state permission keeps "".
		if (!isCanUseSim()) {
			return imsi;
		}
		try {
			TelephonyManager tm = (TelephonyManager) IAPJni.getContext().getSystemService(
					Context.TELEPHONY_SERVICE);
			imsi = tm.getSubscriberId();
		} catch (Exception e) {

		}
		return imsi;
	}

	/**
	 * 获取IMEI
	 * 
	 * @return
	 */
	public static String getIMEI() {
		String imei = "";
		try {
			TelephonyManager tm = (TelephonyManager) IAPJni.getContext().getSystemService(
					Context.TELEPHONY_SERVICE);
			// Unlike getIMSI, this is not gated on SIM state; it may return null from the system
			// or "" on failure.
			imei = tm.getDeviceId();
		} catch (Exception e) {

		}
		return imei;
	}
	
	/**
	 * 获取运营商类型
	 * 
	 * @return
	 */
	public static int getProvidersID() {
		// Defaults to 1 when the IMSI has fewer than five characters or its first five digits
		// (country plus network code) match no case. For example, an IMSI starting with 46001
		// yields 6.
		int providersID = 1;

		String imsi = IAPUtil.getIMSI();
		if (imsi != null && imsi.length() >= 5) {
			int operatorCode = Integer.parseInt(imsi.substring(0, 5));
			switch (operatorCode) {
			case 46000:// 移动
			case 46002:// 移动
			case 46007:
			case 46020:
				providersID = 5;
				break;

			case 46001:// 联通
			case 46006:
				providersID = 6;
				break;

			case 46003://电信
			case 46005://电信
				providersID = 7;
				break;
			default:
				break;
			}
		}
		return providersID;
	}
	
	
	/**
	 * GET_UNINSTALLED_PACKAGES also counts packages that were removed but whose data was kept. A
	 * null or empty name gives false without any lookup.
	 */
	public static boolean checkApkExist(Context context, String packageName) {
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			context.getPackageManager()
					.getApplicationInfo(packageName,
							PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * The Wi-Fi MAC is always stored under "mac". device_id falls back from the telephony device
	 * id to that MAC, and then to ANDROID_ID. Any exception gives null.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			org.json.JSONObject json = new org.json.JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);

			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns true as soon as any network reports CONNECTED. A null manager, a null array or any
	 * exception gives false.
	 */
	public static boolean isNetworkAvailable() {
		try {
			// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
			ConnectivityManager connectivity = (ConnectivityManager) IAPJni.getContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				// 获取网络连接管理的对象
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	public static String getVersion() {
		// "unknow" is kept if the package lookup fails, in the same way that getVersionCode below
		// keeps 0.
		String version = "unknow";
		try {
			PackageInfo pi = IAPJni.getContext().getPackageManager()
					.getPackageInfo(IAPJni.getContext().getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	public static int getVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo pi = IAPJni.getContext().getPackageManager()
					.getPackageInfo(IAPJni.getContext().getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	public static String getLocalMacAddress() {
		String macAddress = null;
		try {
			// Returns null if Wi-Fi info cannot be read.
			WifiManager wifi = (WifiManager) IAPJni.getContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			macAddress =  info.getMacAddress();
		} catch (Exception e) {
		}
		return macAddress;
	}
	
	/**
	 * Returns "" when the lookup fails or the app has no meta-data bundle. It returns null when
	 * the key is absent or its value is not a String.
	 */
	public static String getMetaValue(String key) {
		String val = "";
		try {
			ApplicationInfo appInfo = IAPJni.getContext()
					.getPackageManager()
					.getApplicationInfo(IAPJni.getContext().getPackageName(),
							PackageManager.GET_META_DATA);
			val = appInfo.metaData.getString(key);
		} catch (Exception e) {
		}
		return val;
	}
}
