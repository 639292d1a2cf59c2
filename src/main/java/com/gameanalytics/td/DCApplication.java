/*
 * Application subclass that keeps a static reference to itself once created, so getApp can hand
 * the running instance to code that holds no Context. The lifecycle overrides only pass through to
 * the superclass. The account, charge, mission and ad event methods have empty bodies, so calling
 * them records nothing.
 */
package com.gameanalytics.td;

import android.content.Context;
import android.content.res.Configuration;

import com.supersdk.application.SuperApplication;

public class DCApplication extends SuperApplication {
	/**
	 * Written only in onCreate, so it is null before the application has been created.
	 */
	private static DCApplication App;
    private static String accountId_ = "";

	public void onCreate() {
		super.onCreate();
		// Assigned after super.onCreate returns, so getApp never exposes an instance whose
		// superclass setup has not run.
		App = this;
	}

	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Declared to return Object rather than DCApplication, so callers must cast; null until
	 * onCreate has run.
	 */
	public static Object getApp() {
		return App;
	}

	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	public void onFinishLoaded(long duration) {
	}
	
	public void onEnterRegisterPage() {
	}
	
	public void onEnterLoginPage() {
	}
	
	/**
	 * These account setters are static and package-private, so only classes in this package can
	 * call them, and each ignores its argument.
	 */
	static void checkAccount() 
	{
	}
	
	static void setAccount(String accountId) 
	{
	}
	
	static void setAccountType(int accountType) 
	{
	}
	
	static void setAccountName(String accountName)	
	{
	}
	
	static void setLevel(int level)
	{
	}
	
	static void setGender(int gender)
	{
	}
	
	static void setAge(int age)
	{
	}
	
	static void setGameServer(String gameServer)
	{
	}
	
	static String getDeviceID()
	{
		return "";
	}
	
	/**
	 * Takes order, item, money and payment details, but the body is empty, as are those of the
	 * other charge, item and mission methods below.
	 */
	public static void onChargeRequest(
			String orderId, 
			String iapId, 
			float currencyAmount, 
			String currencyType, 
			float virtualCurrencyAmount, 
			String paymentType
			)
	{
	}
	
	public static void onChargeSuccess(String orderId)
	{
	}
	
	public static void onReward(float virtualCurrencyAmount, String reason)
	{
	}
	
	public static void onPurchase(String item, int itemNumber, float priceInVirtualCurrency)
	{
	}
	
	public static void onUse(String item, int itemNumber)
	{
	}
	
	public static void onBegin(String missionId)
	{
	}
	
	public static void onCompleted(String missionId)
	{
	}
	
	public static void onFailed(String missionId, String cause)
	{
	}
	
	/**
	 * The ad methods take identifiers and prices as strings and, like the rest, return without any
	 * effect.
	 */
	public static void adRegister(String userID)
	{
	}

	public static void adLogin(String userID)
	{
	}

	public static void adReceiveDeepLink(String link)
	{
	}

	public static void adPlaceOrder(String userID, String orderID, String totalPrice, String crashType, String itemCategory,
			String itemName, String utilPrice, String itemCount)
	{
	}

	public static void adPaySuccess(String userID, String orderID, String payPrice, String crashType, String payType)
	{
	}

	public static void adCreateRole(String playID)
	{
	}

	public static void adEvent(String customEventID)
	{
	}
	
	public static void onCustomEvent(String eventName)
	{
	}
	
}
