/*
 * Posts a JSON body built elsewhere to one of three server endpoints chosen by the request key,
 * then turns the reply into calls and field writes on IAPJni. httpSubmit checks connectivity
 * through IAPUtil, builds the URL, sends a blocking POST and, on a 200 reply, hands the body text
 * to parseResult. A non-200 reply or an I/O failure is reported through IAPJni.networkError1,
 * while having no connection at all is reported through IAPJni.networkError. HttpThread calls
 * httpSubmit from a worker thread.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpSend { 

  /* 服务器地址 */
private static final String url = "http://app.game-service.example:9448/act/award.php";
private static final String ts_url = "http://app.game-service.example:9448/complain/index.php";
private static final String link_url = "http://app.game-service.example:9448/complain/link.php";
/**
 * keyName is dereferenced with equals before anything else uses it, so it must not be null; params
 * becomes the request body exactly as given.
 */
public void httpSubmit(String actType , String keyName ,String params) {
	 String url_val = null;
	 
	 if(IAPUtil.isNetworkAvailable()){

    Log.e("keyName",params);
	 // "feedback" goes to the complaint URL with act=feedback. "contact" goes to the link URL,
	 // whose query carries channel, version and device identifiers and has no act parameter. Any
	 // other key goes to the award URL with act set to the key, so "getCode" ends in ?act=getCode.
	 if(keyName.equals("feedback")){
		 url_val = ts_url + "?act=" + keyName;
	 }else if(keyName.equals("contact")){
		 url_val = link_url + "?ChannelID=" + IAPJni.ChannelID + 
				 "&APPVer=" + IAPUtil.getVersionCode() + "&IMSI=" + IAPUtil.getIMSI() + "&IMEI=" + IAPUtil.getIMEI();
		 Log.e("link_url",link_url);
	 }else{
		 url_val = url + "?act=" + keyName;
	 }
	  Log.e("httpSubmit-url",url_val);
	  Log.e("httpSubmit-param",params);
    /* 建立HTTP Post连线 */
    HttpPost  httpRequest = new HttpPost(url_val);
    
    httpRequest.addHeader("charset",HTTP.UTF_8);
    try {
									// The body is encoded as UTF-8 so that non-ASCII text, such as
									// Chinese feedback content, keeps its characters.
									httpRequest.setEntity(new StringEntity(params, HTTP.UTF_8));
				
									/* 发出HTTP request */
									HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
									
									/* 若状态码为200 ok */
									if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
										
										 /* 取出回应字串 */
										String strResult = EntityUtils.toString(httpResponse.getEntity());
										Log.e("httpSubmit-result",strResult);
										parseResult(actType ,keyName, strResult);

									}else{
										 // A reply that is not 200 ends up at networkError1, the
										 // same path as a transport exception, so the game cannot
										 // tell the two apart.
										 IAPJni.networkError1();
									}
				
								} catch (UnsupportedEncodingException e) {
									IAPJni.networkError1();
									e.printStackTrace();
								} catch (IOException e) {
									IAPJni.networkError1();
									e.printStackTrace();
								}
	 }else{
		 // This is the only place networkError is called; it means no network reported itself as
		 // connected, and no request was attempted.
		 IAPJni.networkError();
	 }
  }

  	/**
  	 * For "feedback" the status is 1 only when the body is exactly "ok", and 0 otherwise. After
  	 * that, every reply is parsed as JSON. Any parse error, missing field or bad number is printed
  	 * by the catch at the end, and no further IAPJni calls are made.
  	 */
  	public void parseResult(String actType , String keyName ,String strResult) {
  		if(keyName.equals("feedback")){
  			if(strResult.equals("ok")){
  				IAPJni.setFeedbackStatus(1);
  			}else{
  				IAPJni.setFeedbackStatus(0);
  			}
  			
  		}
  		
	    try {
	    	JSONObject json = new JSONObject(strResult);
	    	 if(keyName.equals("status")){
	    		json.getBoolean("ActivityEnabled");
	    		
		    }else if(keyName.equals("contact")){
		    	// All three reads happen before any write, so if one field is missing none of the
		    	// IAPJni contact fields change.
		    	String _phone = json.getString("phone");
		    	String email = json.getString("email");
		    	String q_num = json.getString("QQ");
		    	IAPJni.qq_number = q_num;
		    	IAPJni.email = email;
		    	IAPJni.phone_number = _phone;
		    	IAPJni.setMailbox(email);
            }else if(keyName.equals("getCode")){	    	
		    	// The status is sent as text and parsed here; a non-numeric value throws, so
		    	// neither status value below gets reported.
		    	int _status = Integer.parseInt(json.getString("status"));
		    	
				Log.e("httpSubmit-getCode1:",String.valueOf(_status));
				// A status of 1 with a non-empty code reports 1 and grants the awards. Any other
				// status reports 0. A status of 1 with an empty code reports nothing.
				if(_status == 1) {
			    	String awardCode = json.getString("code");
			    	if(awardCode != null){
			    		if(awardCode.length() >0){
					    	// The value is not kept, but a missing "note" throws here, which stops
					    	// the success from being reported.
					    	json.getString("note");
					    	IAPJni.setDuihuanPackageStatus(1);
			        		Log.e("httpSubmit-awardCode:",awardCode);
			        		
							// 奖品格式: "类型,数量|类型,数量"
							String[] awards = awardCode.split("\\|");
							if(awards.length > 0){
								for(int i = 0;i<awards.length;i++){
									Log.e("httpSubmit-awardInfo:",awards[i]);
									String [] award = awards[i].split(",");
									if(award.length==2){
									   Log.e("httpSubmit-type:",award[0]);
									   Log.e("httpSubmit-Award:",award[1]);
									   IAPJni.sendDuihuanPackage(Integer.parseInt(award[0]) , Integer.parseInt(award[1]));
									}
								}
					    		
							}

			    		}
			    		
			    	}
				}else{
					IAPJni.setDuihuanPackageStatus(0);
				}
            }
	    	
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
