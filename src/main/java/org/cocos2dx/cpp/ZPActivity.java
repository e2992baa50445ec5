/*
 * Each entry point fills a fresh HttpThread with a request key from the Post_ constants and an
 * activity type from the Act_ constants, then starts it on a new Thread so that the blocking POST
 * runs off the caller's thread. Calls return at once, and results arrive later when
 * HttpSend.parseResult calls into IAPJni. Every call creates a separate thread, so repeated calls
 * send separate requests with no ordering between their replies.
 */
package org.cocos2dx.cpp;

public class ZPActivity {
	public static final String Post_status = "status";
	public static final String Post_click = "click";
	public static final String Post_getAward = "getAward";
	public static final String Post_exchange = "exchange";
	public static final String Post_getCode = "getCode";
	public static final String Post_Feedback = "feedback";
	
	public static final String Act_Zhuanpan = "ZhuanPan";
	public static final String Act_DuiHuan = "DuiHuan";
	public static final String Act_Kefu = "kefu";
	/**
	 * No award code is set, so the status body sent for this activity has no awardCode field.
	 */
	public void getZPActivityStatus(){
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_status);
		myThread.setActType(Act_Zhuanpan);
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	/**
	 * HttpThread.run has no branch for "click", so this posts an empty JSON object to the award
	 * URL with act=click.
	 */
	public void getZPEnabled(){
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_click);
		myThread.setActType(Act_Zhuanpan);
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	/**
	 * 获取奖品信息
	 * @param awardId
	 */
	public void getAward(int awardId){
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_getAward);
		myThread.setActType(Act_Zhuanpan);
		myThread.setAwardId(awardId);
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	/**
	 * 实物兑换
	 * @param awardId
	 * @param phoneNum
	 * @param userName
	 * @param address
	 */
	public void exchange(int awardId , String phoneNum , String userName ,String address ){
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_exchange);
		myThread.setActType(Act_Zhuanpan);
		myThread.setAwardId(awardId);
		myThread.setPhoneNum(phoneNum);
		myThread.setUserName(userName);
		myThread.setAddress(address);
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	/**
	 * 优惠码奖品兑换
	 * @param awardCode
	 */
	public void getCode(String awardCode ){
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_getCode);
		myThread.setActType(Act_DuiHuan);
		myThread.setAwardCode(awardCode);
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	/**
	 * The status argument travels in the request body as the awardCode field.
	 */
	public void getDuiHuanStatus(String status){
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_status);
		myThread.setActType(Act_DuiHuan);
		myThread.setAwardCode(status);
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	/**
	 * No user name is set, so the "name" field is dropped; a reply of exactly "ok" sets the
	 * feedback status to 1.
	 */
	public void Feedback(String phoneNum , String text ){
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_Feedback);
		myThread.setActType(Act_Kefu);
		myThread.setPhoneNum(phoneNum);
		myThread.setContent(text);
		Thread thread = new Thread(myThread);
		thread.start();
	}
}
