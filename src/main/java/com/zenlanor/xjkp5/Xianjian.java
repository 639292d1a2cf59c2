/*
 * Hosts the game's Cocos2d-x activity and links it to the SuperHelper and GMHelper SDKs, the Lua
 * scripts, a WebView overlay and the system photo picker. onCreate creates the SuperHelper
 * instance, and the lifecycle callbacks then forward to it. Results go back to Lua through
 * commonPostEvent and launcherPostEvent: both run on the GL thread and pass "name#params" to a Lua
 * function handle that setCallBackFun or setLauncherCallBackFun registered. The shared state is
 * the static actInstance, the two handles and iconPath. openPhoto sets the size limits,
 * onActivityResult with PHOTORESULT calls saveMyBitmap, and saveMyBitmap scales and compresses the
 * image, then posts the saved path to Lua.
 */
package com.zenlanor.xjkp5;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.qipa.gmsupersdk.base.GMHelper;
import com.qipa.gmsupersdk.base.IGmTopupListen;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.SDKManager;

public class Xianjian extends Cocos2dxActivity {
	private static final String logTag = "Xianjian";
	/**
	 * Set in onCreate only after the brought-to-front check, so it stays null if the first
	 * instance returns early there. The static methods below rely on it to reach the activity.
	 */
	public static Xianjian actInstance;
	/**
	 * Lua function handle for game events; -1 means no callback is registered, and commonPostEvent
	 * then drops the event.
	 */
	public static int luaFuncHandle = -1;
	/**
	 * Separate Lua handle for launcher events, with the same -1 "not registered" rule, used by
	 * launcherPostEvent.
	 */
	public static int LauncherFuncHandle = -1;
	/**
	 * Sent as the params of the "sdkGateInfo" launcher event; nothing shown assigns it, so that
	 * event carries an empty string.
	 */
	private static String hostJsonData = "";
	/**
	 * Holds the path of the last image saved by saveMyBitmap, so Java callers can read it after
	 * the "photoPath" event.
	 */
	public static String iconPath = "";

	/**
	 * Static entry point that returns the running activity, or null before onCreate has stored it.
	 */
	public static Object getJavaActivity() {
		return actInstance;
	}

	static {
		// Loads the native game library when the class is initialised, before any instance exists,
		// so native code is ready by the time onCreate runs.
		System.loadLibrary("game");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Passes the new configuration to the SDK so its own views can react to rotation and size
		// changes.
		superHelper.activity_configurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);

	}

	private int isPush = 0;
	private int isPushLauncher = 0;
	private String vipLevel = "0";
	private String jewel = "0";
	/**
	 * Default maximum image width in pixels, used by scaleBitMap; openPhoto replaces it only with
	 * a positive value.
	 */
	public float limitWidth = 1136;
	/**
	 * Default maximum image height in pixels, checked by scaleBitMap after the width.
	 */
	public float limitHeight = 640;
	/**
	 * Target upper bound in kilobytes for the JPEG written by saveMyBitmap.
	 */
	public float limitkb = 100;
	private boolean InitSuccessIsAutoLogin = false;
	private boolean isSDKInitSuccess = false;
	public Handler handler = new Handler();

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards runtime permission results to the SDK, which may have made the permission
		// request.
		superHelper.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always goes to the SDK's exit dialog and returns true, so the system never handles
		// Back itself. confirm finishes the activity and then ends the process, and cancel leaves
		// the game running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 调用SDK的退出方法
					superHelper.EndGame(new LogoutGameListen() {
						@Override
						public void confirm() {
							// 游戏的退出方法
							System.out.println("我是游戏退出方法");
							Xianjian.this.finish();
							System.exit(0);

						}

						@Override
						public void cancel() {
							System.out.println("我是游戏取消方法");
						}
					});

				}
			});
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && _webView != null) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Places a new transparent WebView at pixel offset (x, y) with the given size inside
	 * _webLayout, using the LinearLayout margins as the position.
	 */
	public void displayWebView(final int x, final int y, final int width, final int height) {
		runOnUiThread(new Runnable() {
			@SuppressLint("SetJavaScriptEnabled")
			@Override
			public void run() {
				// Each call replaces the WebView that an earlier call left in the layout. This runs on
				// the UI thread, so removeWebView does its work before it returns.
				removeWebView();
				_webView = new WebView(actInstance);
				_webLayout.addView(_webView);
				// The layout params only exist after addView, which is why the view is added
				// before its margins and size are set.
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) _webView.getLayoutParams();
				linearParams.leftMargin = x;
				linearParams.topMargin = y;
				linearParams.width = width;
				linearParams.height = height;
				_webView.setLayoutParams(linearParams);
				_webView.setBackgroundColor(0);
				_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				_webView.getSettings().setJavaScriptEnabled(true);// 设置支持JS功能
				CookieManager.getInstance().setAcceptCookie(true);// 设置支持Cookie功能
				_webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// Returning false lets the WebView load every clicked link itself, so
						// navigation never leaves the overlay for an external browser.
						return false;
					}
				});
			}
		});
	}

	/**
	 * Loads url into the current overlay on the UI thread. displayWebView must have run first,
	 * because _webView is null otherwise.
	 */
	public void updateURL(final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_webView.loadUrl(url);
			}
		});
	}

	/**
	 * Detaches and destroys the overlay and clears the field, so a later displayWebView or
	 * removeWebView call sees null and does nothing extra.
	 */
	public void removeWebView() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_webView != null) {
					_webLayout.removeView(_webView);
					_webView.destroy();
					_webView = null;
				}
			}
		});
	}

	/**
	 * The uid, order id and token arguments are not stored; only extensionInfo is kept, and it
	 * goes to the real-name check in doCyCertificationInfo.
	 */
	public void verifyTokenBack(String game_uid,String channel_oid,String access_token,String extensionInfo) {
		try {
			this.extensionInfo = extensionInfo;
			Log.d(logTag, "======================verifyTokenBack=====" + this.extensionInfo);

			doCyCertificationInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void verifyTokenFail() {

	}

	private WebView _webView;
	private LinearLayout _webLayout;
	private String access_token;
	private String channelOid;
	private String gameUid;

	private SuperHelper superHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK instance must exist before any lifecycle callback below, because every override
		// dereferences superHelper.
		superHelper = SuperHelper.geApi();
		superHelper.activity_creat(this, savedInstanceState);
		GMHelper.init(this);
		// 注册登出监听
		superHelper.register_logoutListen(new LogoutListen() {
			@Override
			public void defeat(String reason) {

			}

			@Override
			public void logout_success(String json) {
				try {
					// The JSON object built here is not sent; Lua only receives "cyLoginOut" with
					// empty params.
					JSONObject jn = new JSONObject();
					jn.put("callbackType", "logout");
					commonPostEvent("cyLoginOut", "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void logout_defeat(String reason) {
			}
		});
		hideBottomUINavigation();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}
		// When an existing task is brought to the front, the method returns here. actInstance, the
		// web layout, PSNative and SDKManager are then not set up for this instance, and the
		// screen-on flag is not added.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			Log.d(logTag, "" + this);
			return;
		}
		actInstance = this;
		// 设置可以显示webview的LinearLayout
		_webLayout = new LinearLayout(this);
		// A full-screen LinearLayout added on top of the GL view; displayWebView positions its
		// WebView inside this layout.
		actInstance.addContentView(_webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		PSNative.init(this);
		SDKManager.init(this);

		// On API 26 and later, a background image from the assets is added to the Cocos frame
		// layout. If the asset cannot be opened, image stays null and the view is given no bitmap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			BgImageView bgImage = new BgImageView(this);
			Bitmap image = null;
			AssetManager assetManager = getResources().getAssets();
			InputStream is;
			try {
				is = assetManager.open("xjcyttlkspbg.png");
				image = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			bgImage.setImageBitmap(image);
			mFrameLayout.addView(bgImage);
			Log.d(logTag, "================================添加黑边遮盖图");
		}
		String errormessage = "";
		try {
			// The "data" object in this JSON is empty, so isNull("message") is true and
			// errormessage is logged as an empty string.
			String str = "{\"state_code\":401,\"message\":\"初始化失败\",\"data\":{}}";
			JSONObject object1 = new JSONObject(str);
			JSONObject data3 = object1.getJSONObject("data");
			if (!data3.isNull("message")) {
				errormessage = data3.getString("message");
			}
			Log.d(logTag, errormessage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Keeps the screen from dimming or locking while the activity is in the foreground.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		initBroadcast();
	}

	public void initShareSDK() {

	}

	/**
	 * On API 19 and later, this hides the status and navigation bars in sticky immersive mode, so
	 * a swipe shows them only for a moment. Older versions only dim the bars. onResume calls it
	 * again so the mode is restored after the user leaves and comes back.
	 */
	public void hideBottomUINavigation() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			Window _window = getWindow();

			int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

			_window.getDecorView().setSystemUiVisibility(systemUiVisibility);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	private void initCYSDK() {
		Log.d(logTag, "================================SDK初始化开始");
	}


	/*
	 * 重启游戏进程
	 */
	public void restartGame() {
		// Starts the launch activity of this package with CLEAR_TOP, then kills the current
		// process, so the game starts again in a new process.
		Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(i);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Goods keyed by their register id; lookups of an unknown id return null. No shown code fills
	 * it.
	 */
	private HashMap<String, SbcyGoods> s_goodsList = new HashMap<String, SbcyGoods>();

	public SbcyGoods getCYGoodsInfoByGoodsRegisterId(String goodsRegisterId) {
		return s_goodsList.get(goodsRegisterId);
	}

	private String extensionInfo;
	/**
	 * Number of times doCyCertificationInfo may still run before it reports failure.
	 */
	private int certificationTotalNum = 4;

	/**
	 * Each call while the counter is positive uses one attempt: with the start value 4, calls one
	 * to four decrement it to 0, and the fifth and later calls go to onCyCertificationFailed.
	 */
	private void doCyCertificationInfo() {
		Log.d(logTag, "1======================获得实名信息" + extensionInfo);
		Log.d(logTag, "2======================获得实名信息" + certificationTotalNum);
		if (certificationTotalNum > 0) {
			certificationTotalNum--;
			Log.d(logTag, "3===================================获得实名信息" + extensionInfo);
			if (extensionInfo != null) {
				Log.d(logTag, "获得实名信息" + extensionInfo);
			}
		} else {
			onCyCertificationFailed();
		}
	}

	private void onCyCertificationSuccess() {
		isCertificationed = true;
	}

	private void onCyCertificationFailed() {
		isCertificationed = false;
	}

	private boolean isCertificationIntent = false;
	/**
	 * Age returned by getCertificationAge; nothing shown changes it from 20.
	 */
	private int certificationAge = 20;
	private boolean isCertificationed = false;

	public boolean isCertificationed() {
		return isCertificationed;
	}

	public int getCertificationAge() {
		return certificationAge;
	}

	public void doCyCertificationIntent() {
	}

	public void login() {
		// Only login_success reaches the game: its JSON is forwarded unchanged to Lua as
		// "cySDKLoginSuc". Both failure callbacks only log.
		superHelper.login(new LoginListen() {
			@Override
			public void defeat(String json) {
				Log.e("zkf", json);
			}
			@Override
			public void login_defeat(String json) {
				Log.e("zkf", json);

			}
			@Override
			public void login_success(String json) {
				Log.e("zkf", json);
				try {
					Xianjian.commonPostEvent("cySDKLoginSuc", json);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
	}

	public void logout() {
		superHelper.logout();
	}


	public void gotoGMCenter() {
		 Log.e("zkf", "------call GotoGMCenter-------");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The GM store must be opened on the UI thread. A top-up click inside it is
				// reported to Lua as "cySDKOpenStore".
				GMHelper.geApi().openGMStore(new IGmTopupListen() {
					@Override
					public void onTopupClick() {
						Log.e("zkf", "GotoGMCenter----for-----sdk callback open store-------");
						Xianjian.commonPostEvent("cySDKOpenStore", "");
					}
				});
			}
		});
	}

	public void showShare(final String platForm, final String title, final String content, final String image,
						  String wxurl, String qqSite, String qqurl) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public void initBroadcast() {

	}

	public void setCallBackFun(int funcHandle) {
		Xianjian.luaFuncHandle = funcHandle;
	}

	/**
	 * Safe to call from any thread: the work is queued on the GL thread, where the Lua bridge
	 * runs. Nothing happens if no activity exists yet, no handle is registered, or either string
	 * is null. For example, ("photoPath", "/x.jpg") reaches Lua as "photoPath#/x.jpg".
	 */
	public static void commonPostEvent(final String eventName, final String params) {
		if (actInstance != null) {
			actInstance.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (-1 == Xianjian.luaFuncHandle) {
						return;
					}

					if (eventName != null && params != null) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(Xianjian.luaFuncHandle,
								eventName + "#" + params);
					}
				}
			});
		}
	}

	public void setLauncherCallBackFun(int funcHandle) {
		Xianjian.LauncherFuncHandle = funcHandle;
	}

	/**
	 * Same pattern as commonPostEvent, but for the launcher handle. It dereferences actInstance
	 * with no null check and passes null strings into the concatenation as "null".
	 */
	public static void launcherPostEvent(final String eventName, final String params) {
		actInstance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (-1 == Xianjian.LauncherFuncHandle) {
					return;
				}
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(Xianjian.LauncherFuncHandle,
						eventName + "#" + params);
			}
		});

	}

	/**
	 * Marks the gate request as sent and hands hostJsonData to the launcher script.
	 */
	public void doRequestSDKGate() {
		isPush = 1;
		launcherPostEvent("sdkGateInfo", hostJsonData);
	}

	@Override
	protected void onDestroy() {
		Log.d(logTag, "onDestroy");
		super.onDestroy();
		Intent intent = new Intent();
		intent.setAction("listener");
		sendBroadcast(intent);
		// mBR is unregistered only if something assigned it; no shown code registers a receiver.
		if (mBR != null) {
			unregisterReceiver(mBR);
		}
		superHelper.activity_destroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		superHelper.activity_start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		superHelper.activity_stop();
	}

	@Override
	protected void onResume() {
		// Restores the immersive flags before the activity becomes visible again.
		hideBottomUINavigation();
		super.onResume();
		superHelper.activity_resume();
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		superHelper.activity_newIntent(newIntent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		superHelper.activity_save_instance_state(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		superHelper.activity_restore_instance_state(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		superHelper.activity_pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		superHelper.activity_restart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(logTag, "onActivityResult:requestCode" + requestCode + ",resultCode:" + resultCode);
		// The request codes are checked one by one, and every result, whichever code it has, still
		// goes to super and the SDK at the end.
		if (requestCode == PHOTOGRAPH) {
			Log.d(logTag, "PHOTOGRAPH");
			// The camera result is read from a fixed file in the app's files directory, not from
			// the returned Intent.
			File picture = new File(getFilesDir() + "/@cc_cameraCache.jpg");
			startPhotoZoom(Uri.fromFile(picture));
		}
		if (requestCode == PHOTOZOOM) {
			Log.d(logTag, "读取相册缩放图片");
			if (data != null) {
				startPhotoZoom(data.getData());
			}

		}
		if (requestCode == PHOTORESULT) {
			Log.d(logTag, "处理结果");
			if (data != null && data.getData() != null) {
				saveMyBitmap(data.getData());
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
		superHelper.activity_Result(requestCode, resultCode, data);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Xianjian should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	private void payWay(JSONArray waylist) {
	}

	public void mbiLoginSuccess(String serverid, String serverName) {

	}

	private void changeUserBack(String result) {
		try {
			// Only the "data" object of the result is forwarded to Lua; a result without it throws
			// JSONException, and no event is sent.
			String jsonObject = new JSONObject(result).getJSONObject("data").toString();
			commonPostEvent("cyChangeUserSuc", jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void setPlayerInfo(String sceneID, String serverID, String serverName, String roleID, String roleName,
							   String roleTime, String roleLv, String roleVip, String roleFighting, String roleBalance) {
		try {
			Log.i("SDK", "SDK======setPlayerInfo    sceneID = " + sceneID + "   serverID = " + serverID
					+ "  serverName = " + serverName + "  roleID = " + roleID + "  roleTime = " + roleTime
					+ "  roleLv = " + roleLv + "  roleVip = " + roleVip + "  roleFighting = " + roleFighting
					+ "  roleBalance = " + roleBalance);

			GameInfor	gameInfor = new GameInfor();
			// Maps the game's scene names to the SDK's role types. Any other sceneID leaves the
			// role type unset, and a null sceneID throws an exception that the empty catch below
			// swallows, so no data is sent.
			if(sceneID.equals("createRole")){
				gameInfor.setRole_type("createrole");
			}else if(sceneID.equals("enterServer")){
				gameInfor.setRole_type("enterserver");
			}else if(sceneID.equals("levelUp")){
				gameInfor.setRole_type("levelup");
			}
			gameInfor.setService_name(serverName);
			gameInfor.setService_id(serverID);
			gameInfor.setRole_id(roleID);
			gameInfor.setRole_name(roleName);
			gameInfor.setRole_level(roleLv);
			gameInfor.setPower_value(roleFighting);
			gameInfor.setMoney(roleBalance);
			gameInfor.setVip(roleVip);
			gameInfor.setPartyName("暂无");
			// The report time is the current time in milliseconds, not the roleTime argument,
			// which the callers pass as "".
			gameInfor.setRole_time(System.currentTimeMillis() +"");
			SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
				@Override
				public void defeat(String defeat) {

				}

				@Override
				public void game_info_success(String json) {

				}

				@Override
				public void game_info_defeat(String reason) {

				}
			});
		} catch (Exception e1) {
		}
	}

	/**
	 * Reports entering a server; gang_name, roleCreateTime and lvTime are not forwarded.
	 */
	public void OnGameBagin(String role_id, String role_name, String role_level, String gang_name, String moneyAccount,
			String vip_level, String roleCreateTime, String gameServerid, String gameServerName, String lvTime,
			String role_battlePower) {
		setPlayerInfo("enterServer", gameServerid, gameServerName, role_id, role_name, "", role_level, vip_level,
				role_battlePower, moneyAccount);
	}

	public void onRegister(String role_id, String role_name, String role_level, String gang_name, String moneyAccount,
			String vip_level, String roleCreateTime, String gameServerid, String gameServerName, String lvTime,
			String role_battlePower) {
		setPlayerInfo("createRole", gameServerid, gameServerName, role_id, role_name, "", role_level, vip_level,
				role_battlePower, moneyAccount);
	}

	public void onLevelUp(String role_id, String role_name, String role_level, String gang_name, String moneyAccount,
			String vip_level, String roleCreateTime, String gameServerid, String gameServerName, String lvTime,
			String role_battlePower) {
		setPlayerInfo("levelUp", gameServerid, gameServerName, role_id, role_name, "", role_level, vip_level,
				role_battlePower, moneyAccount);
	}

	public void replaceOrder() {
	}

	public void checkChannelFunction() {
	}

	public boolean canSwitchUser() {
		return false;
	}

	public boolean canLogout() {
		return false;
	}


	public void serviceCenter() {
	}

	public void userCenter() {
	}

	public void switchUser() {
	}

	public String getChannelid() {

		// Fixed channel id returned to the game; the two getters below return empty strings.
		return "LINYOU";

	}

	public String getGameChannelId() {

		return "";

	}

	public String getGameDeviceID() {
		return "";

	}

	public String getSdkVersion() {
		return "1.00.00";
	}

	public void pay(String orderID, String goodID, String coGoodID,
					String roleID, String uuID, String roleName, String roleLevel,
					String serverName, String serverID, String price, String count,
					String itemName, String bmonthcard, String others,
					String myGoodID, String vip, String yuanbao) {

		try {
			Log.d(logTag, "myTag super sdk pay ");
			SupersdkPay	supersdkPay = new SupersdkPay();
			// The quantity sent to the SDK is always 1, whatever the count argument holds.
			supersdkPay.setCount(1);
			supersdkPay.setGame_order_sn(orderID);
			supersdkPay.setGood_id(goodID);
			supersdkPay.setGood_name(itemName);
			// price must parse as a number. Otherwise NumberFormatException goes to the empty
			// catch below, and the SDK pay call is never made.
			supersdkPay.setMoney(Float.parseFloat(price));
			supersdkPay.setPay_time(System.currentTimeMillis() +"");

			supersdkPay.setRemark(goodID);
			supersdkPay.setRole_id(roleID);
			supersdkPay.setRole_name(roleName);
			supersdkPay.setService_id(serverID);
			supersdkPay.setRole_level(roleLevel);
			supersdkPay.setService_name(serverName);
			SuperHelper.geApi().pay(supersdkPay, new PayListen() {
				@Override
				public void defeat(String defeat) {
					Log.d(TAG, "myTag defeat: ");
				}

				@Override
				public void pay_success(String json) {
					Log.d(TAG, "myTag pay_success: ");

				}

				@Override
				public void pay_defeat(String string) {
					Log.d(TAG, "myTag pay_defeat: ");

				}
			});

		} catch (Exception e1) {
		}
	}

	public void CyEvent(final String eventID) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	/**
	 * Returns free space in megabytes, or 0 if the package lookup fails. Both branches measure the
	 * primary external storage, but an app flagged as installed there is measured only while the
	 * storage is mounted.
	 */
	public float getValidStorageSize() {
		float freeStorageSize = 0;
		try {

			ApplicationInfo appInfo = actInstance.getPackageManager().getApplicationInfo(actInstance.getPackageName(),
					0);
			if ((appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
				// 判断是否挂载
				String state = Environment.getExternalStorageState();
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					// 获取存储卡路径
					File sdcardDir = Environment.getExternalStorageDirectory();
					// 封装存储空间的信息的对象
					StatFs sf = new StatFs(sdcardDir.getPath());
					// 获取单个存储块的大小
					BigDecimal blockSize = new BigDecimal(sf.getBlockSize());
					// 获取存储空间的存储块的个数
					BigDecimal blockCount = new BigDecimal(sf.getAvailableBlocks());
					// 1024 * 1024 is a power of two, so the exact BigDecimal division always ends.
					// For example, 4096-byte blocks times 262144 free blocks gives 1073741824
					// bytes, which divides to 1024 MB.
					BigDecimal mByteSize = new BigDecimal(1024 * 1024);
					BigDecimal availByteSize = blockSize.multiply(blockCount);
					availByteSize = availByteSize.divide(mByteSize);
					freeStorageSize = availByteSize.floatValue();
				}
			} else {
				File sdcardDir = Environment.getExternalStorageDirectory();
				// 封装存储空间的信息的对象
				StatFs sf = new StatFs(sdcardDir.getPath());
				// 获取单个存储块的大小
				BigDecimal blockSize = new BigDecimal(sf.getBlockSize());
				// 获取存储空间的存储块的个数
				BigDecimal blockCount = new BigDecimal(sf.getAvailableBlocks());
				BigDecimal mByteSize = new BigDecimal(1024 * 1024);
				BigDecimal availByteSize = blockSize.multiply(blockCount);
				availByteSize = availByteSize.divide(mByteSize);
				freeStorageSize = availByteSize.floatValue();

			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return freeStorageSize;
	}

	/**
	 * Reads only the first line of /proc/meminfo, expected to contain "MemTotal:", and keeps its
	 * digits. A value of 3884512 kB becomes 3884512 / 1024 / 1024 ≈ 3.70 GB.
	 */
	public float getTotalMemory() {
		String memoryPath = "/proc/meminfo";
		String subMemoryLine = null;
		String newMemoryLine = null;
		float memSize = 0;
		try {
			FileReader fr = new FileReader(memoryPath);
			BufferedReader br = new BufferedReader(fr, 2048);
			String memoryLine = br.readLine();
			// If the first line has no "MemTotal:", indexOf returns -1 and substring throws, which
			// the IOException catch does not cover.
			subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemTotal:"));
			br.close();
			newMemoryLine = subMemoryLine.replaceAll("\\D+", "");
			memSize = Float.parseFloat(newMemoryLine);
			Log.i(logTag, "-------------------------------------------------------" + memSize / 1024 / 1024);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		return memSize / 1024 / 1024;// 转化为GB
	}

	/**
	 * Reads cpu0's maximum frequency in kHz through a cat process and converts it to GHz; for
	 * example, 1800000 becomes 1.8.
	 */
	public float getMaxCpuFreq() {
		// Starting from "0" makes empty output parse as 0; a leading zero in front of real digits
		// does not change the number.
		String result = "0";
		String[] args = { "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
		ProcessBuilder cmd;
		try {
			cmd = new ProcessBuilder(args);
			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			while (in.read(re) != -1) {
				result = result + new String(re);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "0";
		}
		// trim strips the newline and the zero bytes left in the unused part of the 24-byte buffer
		// before parsing.
		return Float.parseFloat(result.trim()) / 1000000;// CPU G频率
	}

	/**
	 * Returns the text after the first colon of the first /proc/cpuinfo line containing
	 * "Hardware", with its leading space kept, or "" if no line matches or reading fails.
	 */
	public String getCpuName() {
		String str = "";
		String path = "/proc/cpuinfo";
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader(path);
			br = new BufferedReader(fr);
			while ((str = br.readLine()) != null) {
				if (str.contains("Hardware")) {
					br.close();
					return str.split(":")[1];
				}
			}
			br.close();
		} catch (IOException e) {
		}
		return "";
	}

	// 系统拍照
	public static final int PHOTOGRAPH = 1011;
	// 系统相册+裁剪
	public static final int PHOTOZOOM = 1012;
	// 结果
	public static final int PHOTORESULT = 1013;

	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static final int NONE = 0;

	/**
	 * 打开系统相册
	 * 
	 * @param width
	 *            限制的宽度
	 * @param height
	 *            限制的高度
	 * @param kb
	 *            限制KB
	 */
	public void openPhoto(float width, float height, float kb) {
		Log.d(logTag, "openPhoto width:" + width + " height:" + height + " kb:" + kb);
		if (width > 0) {
			limitWidth = width;
		}
		if (height > 0) {
			limitHeight = height;
		}
		if (kb > 0) {
			limitkb = kb;
		}
		// ACTION_PICK on the external images collection opens the system gallery to choose a
		// single image.
		Intent intent = new Intent(Intent.ACTION_PICK, null);

		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
		// The picked image is requested with PHOTORESULT, so onActivityResult passes it straight
		// to saveMyBitmap.
		startActivityForResult(intent, PHOTORESULT);
	}

	public static void openCamera() {
		Log.d(logTag, "openCamera");
	}

	/**
	 * 裁剪
	 */
	public void startPhotoZoom(Uri uri) {
	}

	/**
	 * Decodes only the bounds first, then halves both sides until each is within the limits,
	 * counting the halvings. A 4000x3000 image with 1136x640 limits goes to 2000x1500, then
	 * 1000x750, then 500x375, which is three halvings, so inSampleSize is 8.
	 */
	public Bitmap scaleBitMap(String srcPath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, opts);
		opts.inJustDecodeBounds = false;
		int width = opts.outWidth;
		int height = opts.outHeight;
		int inSampleSize = 0;
		Log.d("bitmap:width,height", width + " " + height);
		while (true) {
			if (width > limitWidth) {
				width = width / 2;
				height = height / 2;
				inSampleSize++;
				continue;
			}
			if (height > limitHeight) {
				width = width / 2;
				height = height / 2;
				inSampleSize++;
				continue;
			}
			break;
		}
		Log.d("bitmap:width,height", width + " " + height);
		// inSampleSize is applied as a power of two, matching how the loop above halves the size
		// on each step.
		opts.inSampleSize = (int) Math.pow(2.0D, inSampleSize);
		Log.d("bitmap:inSampleSize", " " + opts.inSampleSize);
		// 返回缩放后的图片
		return BitmapFactory.decodeFile(srcPath, opts);
	}

	/*** 保存方法 */
	public void saveMyBitmap(Uri mUri) {
		// Resolves the picked Uri to a file path: a Uri the resolver cannot query is used as a
		// path directly, otherwise the DATA column of the first row is used, or "" if that column
		// is absent.
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(mUri, null, null, null, null);
		String sourceImgPath = "";
		if (cursor == null) {
			// pic 是文件的路径
			sourceImgPath = mUri.getPath();
		} else {
			cursor.moveToFirst();
			// 这个字段名要和 MediaStore.Images.ImageColumns.DATA 对应
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			// 图片在手机上的物理路径
			sourceImgPath = idx < 0 ? "" : cursor.getString(idx);
			cursor.close();
		}
		Bitmap image = scaleBitMap(sourceImgPath);
		// An unreadable or empty path makes decodeFile return null, and the method then stops
		// without posting any event.
		if (image == null) {
			return;
		}
		String iconPath = "";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// Lowers JPEG quality by 10 per pass until the output fits limitkb. The size uses integer
		// division, so 100.9 KB counts as 100 and passes a 100 KB limit.
		while (baos.toByteArray().length / 1024 > limitkb) { // 循环判断如果压缩后图片是否大于limitkb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			options -= 10;// 每次都减少10
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			Log.d("bitmap", baos.toByteArray().length / 1024 + " " + options);
		}
		try {
			// A random UUID in the name keeps each saved image in its own file inside the app's
			// private files directory.
			iconPath = getFilesDir() + "/@ci_" + UUID.randomUUID().toString() + ".jpg";
			// 新生成的图像文件全路径
			FileOutputStream fos = new FileOutputStream(iconPath);
			baos.writeTo(fos);
			fos.close();
			baos.flush();
			baos.close();
			Xianjian.iconPath = iconPath;
			commonPostEvent("photoPath", iconPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BroadcastReceiver mBR;

	public void pushLocalNotify(int time, int id, String msg, String title) {
	}

	public void removeLocalNotify(int id) {
	}

	/**
	 * Returns true if any running service's class name equals serviceName exactly;
	 * Integer.MAX_VALUE asks for the whole list of running services.
	 */
	public static boolean isServiceWorked(Context context, String serviceName) {
		ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().equals(serviceName)) {
				return true;
			}
		}
		return false;
	}
}
