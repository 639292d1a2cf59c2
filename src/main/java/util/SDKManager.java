/*
 * Static facade that forwards each call, with its arguments unchanged, to one Xianjian activity
 * held in a static field, and returns that activity's result where there is one. init must run
 * before any other method, since every forwarding method dereferences mContext and throws
 * NullPointerException while it is null. A later init replaces the held activity, so calls go to
 * whichever instance registered last. The Um methods have empty bodies and forward nothing.
 */
package util;

import android.util.Log;

import com.zenlanor.xjkp5.Xianjian;

public class SDKManager {
	/**
	 * Static, so it keeps referring to the registered activity until init replaces it.
	 */
	static Xianjian mContext=null;
	
	/**
	 * Only passes the id through; storing or invoking it is left to Xianjian.
	 */
	public static void setCallBackFun(int luaFunctionId){
		mContext.setCallBackFun(luaFunctionId);
	}
	
	public static void setLauncherCallBackFun(int luaFunctionId){
		mContext.setLauncherCallBackFun(luaFunctionId);
	}

	public static void init(Xianjian AppActivity){
		mContext=AppActivity;
	}
	
	/**
	 * Forwards to Xianjian.login; several methods here map to differently named activity methods.
	 */
	public static void firstloginSDK(){
		mContext.login();
	}
	
	public static void logout(){
		mContext.logout();
	}
	
	public static void gotoGMCenter(){
		mContext.gotoGMCenter();
	}
	
	/**
	 * The eleven role fields go through as strings in this order; roleCreate and onLevelUp use the
	 * same order, and roleCreate calls onRegister.
	 */
	public static void OnGameBagin(String role_id,String role_name, String role_level, String gang_name, String moneyAccount,String vip_level,
            String roleCreateTime, String gameServerid, String gameServerName, String lvTime, String role_battlePower){
		mContext.OnGameBagin(role_id, role_name, role_level, gang_name, moneyAccount, vip_level, roleCreateTime, gameServerid, gameServerName, lvTime, role_battlePower);
	}
	
	public static void roleCreate(String role_id,String role_name, String role_level, String gang_name, String moneyAccount,String vip_level,
            String roleCreateTime, String gameServerid, String gameServerName, String lvTime, String role_battlePower){
		mContext.onRegister(role_id, role_name, role_level, gang_name, moneyAccount, vip_level, roleCreateTime, gameServerid, gameServerName, lvTime, role_battlePower);
	}
	
	public static void onLevelUp(String role_id,String role_name, String role_level, String gang_name, String moneyAccount,String vip_level,
            String roleCreateTime, String gameServerid, String gameServerName, String lvTime, String role_battlePower){
		mContext.onLevelUp(role_id, role_name, role_level, gang_name, moneyAccount, vip_level, roleCreateTime, gameServerid, gameServerName, lvTime, role_battlePower);
	}
	
	public static void replaceOrder(){
		mContext.replaceOrder();
	}
	
	//检查渠道功能
	public static void checkChannelFunction(){
		mContext.checkChannelFunction();
	}
	
	//打开客服中心
	public static void serviceCenter(){
		mContext.serviceCenter();
	}
	
	//进入用户中心
	public static void userCenter(){
		mContext.userCenter();
	}
	
	//切换帐号
	public static void switchUser(){
		mContext.switchUser();
	}
	
	/**
	 * Forwards the four strings in order; verifyTokenFail carries no data.
	 */
	public static void verifyTokenBack(String game_uid, String channel_oid,String access_token,String extensionInfo){
		mContext.verifyTokenBack(game_uid,channel_oid,access_token,extensionInfo);
	}
	
	public static void verifyTokenFail(){
		mContext.verifyTokenFail();
	}
	
	/**
	 * Nothing is cached, so every call asks the activity again.
	 */
	public static int getCertificationAge(){
		return mContext.getCertificationAge();
	}
	
	public static boolean isCertificationed(){
		return mContext.isCertificationed();
	}
	
	public static void doCyCertificationIntent(){
		mContext.doCyCertificationIntent();
	}
	
	public static void mbiLoginSuccess(String serverid,String serverName){
		mContext.mbiLoginSuccess(serverid,serverName);
	}
	
	//获取渠道标示
	public static String getChannelid(){
		return mContext.getChannelid();
	}
	
	//获取本次渠道的渠道标识
	public static String getGameChannelId(){
		return mContext.getGameChannelId();
	}
	
	//获取设备ID
	public static String getGameDeviceID(){
		return mContext.getGameDeviceID();
	}
	
	//获取当前SDK的版本号
	public static String getSdkVersion(){
		return mContext.getSdkVersion();
	}
	
	public static void doRequestSDKGate(){
		mContext.doRequestSDKGate();
	}
	
	/**
	 * Calls Xianjian.CyEvent, not a method with this name.
	 */
	public static void CyGameEvent(String eventID){
		mContext.CyEvent(eventID);
	}
	
	public static void doPay(String orderID,
			String goodID,
			String coGoodID,
			String roleID,
			String uuID,
			String roleName,
			String roleLevel,
			String serverName,
			String serverID,
			String price,
			String count,
			String itemName,
			String bmonthcard,
			String others,
			String myGoodID,
			String vip,
			String yuanbao){
		
		// All seventeen strings reach Xianjian.pay in this order; the log line runs only if pay
		// returns without throwing.
		mContext.pay(orderID,
				goodID,
				coGoodID,
				roleID,
				uuID,
				roleName,
				roleLevel,
				serverName,
				serverID,
				price,
				count,
				itemName,
				bmonthcard,
				others,
				myGoodID,
				vip,
				yuanbao);
		Log.d("ContentValues", "myTag: doPay" );
	}
	
	//MBI
	
	public static void UmStartLevel(String level){
	}
	
	/**
	 * The Um methods take level, purchase and item data and return without forwarding or recording
	 * it.
	 */
	public static void UmFailLevel(String level){
	}
	
	public static void UmFinishLevel(String level){
	}
	
	public static void UmPurchase(float currencyAmount,
            String currencyType,
            float virtualAmount,
            int channel,
            String orderId){
	}
	
	public static void UmBuy(String item,int number, float price){
	}
	
	public static void UmUse(String item, int number, float price){
	}
	
	public static void UmBonus(String item, int num, float price, int trigger){
	}
	
	public static void UmSignIn(String id){
	}
	//MBI disable
	
	
	public static float getValidStorageSize(){
		
		// Hardware values come straight from Xianjian with no conversion here.
		return mContext.getValidStorageSize();
	}
	
	public static float getTotalMemory(){
		
		return mContext.getTotalMemory();
	}
	
	public static float getMaxCpuFreq(){
		return mContext.getMaxCpuFreq();
	}
	
	public static String getCpuName(){
		return mContext.getCpuName();
	}
	
	/**
	 * Width, height and kb are passed as given; no range check happens here.
	 */
	public static void openPhoto(float width,float height,float kb){
		mContext.openPhoto(width, height, kb);
	}
	
	/**
	 * Only reports the activity's answer; switchUser and logout above do not consult canSwitchUser
	 * or canLogout.
	 */
	public static boolean canSwitchUser(){
		return mContext.canSwitchUser();
	}
	
	public static boolean canLogout(){
		return mContext.canLogout();
	}
	
	/**
	 * The int id is also the only argument removeLocalNotify takes.
	 */
	public static void pushLocalNotify(int type,int id,String content,String time){
		mContext.pushLocalNotify(type,id,content,time);
	}
	
	public static void removeLocalNotify(int id){
		mContext.removeLocalNotify(id);
	}
	
	/**
	 * Seven strings pass in order; handling of platForm is left to Xianjian.
	 */
	public static void showShare(String platForm,String title,String content,String image,String wxurl,String qqSite,String qqurl){
		mContext.showShare(platForm,title,content,image,wxurl,qqSite,qqurl);
	}
	
}
