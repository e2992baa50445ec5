/*
 * Carries the inputs for one server request, which are set through setters before the thread
 * starts, and in run builds the JSON body for the key and posts it through
 * IAPJni.getHttp().httpSubmit. Fields are written before Thread.start and read only in run, so the
 * worker sees them. Only the keys getCode, status and feedback add fields; any other key posts an
 * empty object.
 */
package org.cocos2dx.cpp;

import org.json.JSONObject;

public class HttpThread implements Runnable{
	private String _key;
	private String _actType;
	private int _awardId;
	private String _phoneNum;
	private String _userName;
	private String _address;
	private String _awardCode;
	private String _content;
	
    public void setKey(String s) {
    	_key = s;
		
	}
    public void setAwardId(int s) {
    	_awardId = s;
		
	}
    public void setPhoneNum(String s) {
    	_phoneNum = s;
		
	}
    public void setUserName(String s) {
    	_userName = s;
		
	}
    public void setAddress(String s) {
    	_address = s;
		
	}
    public void setAwardCode(String s) {
    	_awardCode = s;
		
	}
    public void setActType(String s) {
		_actType = s;
    }
    public void setContent(String s) {
    	_content = s;
		
	}
 	@Override
 	public void run() {
 		try {
 			JSONObject json = new JSONObject();
 			// Putting the literal first means a null key falls through to the empty body instead
 			// of throwing here.
 			if("getCode".equals(_key)){
			    json.put("IMEI",IAPUtil.getIMEI());
				json.put("IMSI",IAPUtil.getIMSI());
				json.put("awardCode",_awardCode);
				json.put("versionCode",IAPUtil.getVersionCode());
				// The channel id is fixed here, while status and feedback take theirs from
				// IAPJni.getZzxCid().
				json.put("channelid", "8100001");
				json.put("userType",2);
			}else if("status".equals(_key)){
			    json.put("IMEI",IAPUtil.getIMEI());
				json.put("IMSI",IAPUtil.getIMSI());
				json.put("MAC", IAPUtil.getLocalMacAddress());
				json.put("versionCode", IAPUtil.getVersionCode());
				json.put("channelid", IAPJni.getZzxCid());
				json.put("ActivityType", _actType);
				json.put("userType",2);
				// org.json drops a key whose value is null, so awardCode appears only when a
				// caller has set it.
				json.put("awardCode",_awardCode);
			}else if("feedback".equals(_key)){
			    json.put("IMEI",IAPUtil.getIMEI());
				json.put("IMSI",IAPUtil.getIMSI());
				json.put("MAC", IAPUtil.getLocalMacAddress());
				json.put("versionCode", IAPUtil.getVersionCode());
				json.put("channelid", IAPJni.getZzxCid());
				json.put("ActivityType", _actType);
				json.put("userType",2);
				json.put("awardCode",_awardCode);
				json.put("phone",_phoneNum);
				json.put("name",_userName);
				json.put("content",_content);
				// JSON keys are case-sensitive, so the IMEI is sent twice, under "IMEI" and under
				// "imei".
				json.put("imei",IAPUtil.getIMEI());
			}
		
 			// Exceptions from building the body or from submitting are only printed, and the game
 			// gets no callback for them.
 			IAPJni.getHttp().httpSubmit(_actType ,_key , json.toString());
 		} catch (Exception e) {
 				e.printStackTrace();
 		}
 	} 
}
