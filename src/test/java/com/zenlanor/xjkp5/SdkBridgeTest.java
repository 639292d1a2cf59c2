/*
 * Robolectric tests that call SDKManager's static methods as Lua does and read the results from
 * stub log lines. The Lua bridge logs "handle message", and SuperHelper logs each role report and
 * order under its own TAG. Dialogs are driven through ShadowAlertDialog. Each test launches
 * Xianjian and sets two handles, 7 for game events and 9 for launcher events, which prefix every
 * expected bridge line. lua() and logs() are package-visible so that DeviceTest can reuse them.
 */
package com.zenlanor.xjkp5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.supersdk.presenter.SuperHelper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import util.SDKManager;

/** The SDK and Lua-bridge calls, made as Lua makes them: static calls on SDKManager. */
@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
	private Xianjian game;

	@Before
	public void launch() {
		game = Robolectric.setupActivity(Xianjian.class);
		SDKManager.setCallBackFun(7);
		SDKManager.setLauncherCallBackFun(9);
	}

	/** What the Lua bridge was sent, once the GL queue has run. */
	static List<String> lua() {
		// The engine stub's runOnGLThread posts to the main looper, so queued Lua calls only run
		// and log once that looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		// The list holds every bridge line logged so far in the test, not only the new ones.
		return logs(Cocos2dxLuaJavaBridge.TAG);
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		// Only the messages are kept, in the order they were logged; tags and levels are dropped.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void loginSendsTheSignedInAccountThroughTheGLQueue() throws Exception {
		SDKManager.firstloginSDK();
		// Before idling nothing has reached the bridge yet, which shows the call goes through the
		// GL queue instead of straight to Lua.
		assertTrue(logs(Cocos2dxLuaJavaBridge.TAG).isEmpty());
		List<String> sent = lua();
		assertEquals(1, sent.size());
		assertTrue(sent.get(0).startsWith("7 cySDKLoginSuc#"));
		// The JSON after the first '#' is the SuperHelper stub's account, whose user_id is a
		// stored or freshly made UUID.
		JSONObject account = new JSONObject(sent.get(0).substring(sent.get(0).indexOf('#') + 1));
		assertFalse(account.getString("user_id").isEmpty());
	}

	@Test
	public void sdkGateGoesToTheLauncherHandleAndNoHandleDropsEvents() {
		SDKManager.doRequestSDKGate();
		// The gate answer goes to handle 9 with nothing after the '#'.
		assertEquals(List.of("9 sdkGateInfo#"), lua());
		// Cleared so that the empty check below sees only what happens under the -1 handles.
		ShadowLog.clear();
		SDKManager.setCallBackFun(-1);
		SDKManager.setLauncherCallBackFun(-1);
		SDKManager.firstloginSDK();
		SDKManager.doRequestSDKGate();
		assertTrue(lua().isEmpty());
	}

	@Test
	public void logoutReachesLuaThroughTheRegisteredListener() {
		// The SuperHelper stub's logout calls the listener registered through
		// register_logoutListen, and that listener is expected to forward to handle 7.
		SDKManager.logout();
		assertEquals(List.of("7 cyLoginOut#"), lua());
	}

	@Test
	public void gmStoreTopUpOpensTheGameStore() {
		SDKManager.gotoGMCenter();
		// The GMHelper stub shows a dialog whose positive button calls onTopupClick, which is
		// expected to reach Lua as cySDKOpenStore.
		AlertDialog store = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(store.isShowing());
		store.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(List.of("7 cySDKOpenStore#"), lua());
	}

	@Test
	public void roleReportsCarryTheRoleAndItsType() {
		// Of the eleven strings, positions 1, 2, 3, 5, 6, 8, 9 and 11 are expected back as
		// role_id, role_name, role_level, money, vip, service_id, service_name and power_value.
		// The stub's setData logs at once, so logs() is read without idling.
		SDKManager.OnGameBagin("r1", "Li", "30", "gang", "500", "3", "t0", "s1", "Server One", "t1", "9000");
		SDKManager.roleCreate("r1", "Li", "1", "gang", "0", "0", "t0", "s1", "Server One", "t1", "10");
		SDKManager.onLevelUp("r1", "Li", "31", "gang", "600", "3", "t0", "s1", "Server One", "t1", "9100");
		List<String> reports = logs(SuperHelper.TAG);
		assertEquals(3, reports.size());
		assertTrue(reports.get(0).startsWith("setData role_type=enterserver service_id=s1 service_name=Server One"
				+ " role_id=r1 role_name=Li role_level=30 vip=3 power_value=9000 money=500"));
		assertTrue(reports.get(1).startsWith("setData role_type=createrole"));
		assertTrue(reports.get(2).contains("role_type=levelup"));
		assertTrue(reports.get(2).contains("role_level=31 vip=3 power_value=9100 money=600"));
	}

	@Test
	public void payHandsTheOrderOnAndBillingAnswersUnpaid() {
		doPay("6.00");
		List<String> orders = logs(SuperHelper.TAG);
		assertEquals(1, orders.size());
		// The price string "6.00" is expected as the float 6.0, and the count as 1.
		assertTrue(orders.get(0).startsWith("pay game_order_sn=o1 good_id=g1 good_name=Gems money=6.0 count=1"));
		assertTrue(orders.get(0).endsWith("role_id=r1 role_name=Li role_level=30 service_id=s1 service_name=Server One"));
		// The stub always answers pay_defeat. The expected line ends at the colon, so the stub's
		// reason text is not part of it.
		assertEquals(List.of("myTag pay_defeat: "), logs(Cocos2dxActivity.TAG));
	}

	@Test
	public void payWithABadPriceStartsNoPaymentAndReturns() {
		doPay("six");
		// An unparsable price must stop before any order reaches SuperHelper, leaving one line
		// under the tag "ContentValues".
		assertTrue(logs(SuperHelper.TAG).isEmpty());
		assertEquals(List.of("myTag: doPay"), logs("ContentValues"));
	}

	/**
	 * The price is the tenth of seventeen arguments, and the rest stay fixed so that only the
	 * price differs between tests.
	 */
	private static void doPay(String price) {
		SDKManager.doPay("o1", "g1", "cg1", "r1", "u1", "Li", "30", "Server One", "s1", price, "2", "Gems", "0", "",
				"mg1", "3", "60");
	}

	@Test
	public void certificationCountsDownFourTimesAndAnswersFromItsFields() {
		for (int i = 0; i < 5; i++) {
			SDKManager.verifyTokenBack("uid", "oid", "token", "ext" + i);
		}
		// Each call is expected to log a countdown value: i = 0 gives 4 and i = 4 gives 0. ext3 is
		// still logged but ext4 is not, and afterwards the user is not certificated and the age
		// reads 20.
		List<String> log = logs("Xianjian");
		for (int i = 0; i < 5; i++) {
			assertTrue(log.contains("2======================获得实名信息" + (4 - i)));
		}
		assertTrue(log.contains("获得实名信息ext3"));
		assertFalse(log.contains("获得实名信息ext4"));
		assertFalse(SDKManager.isCertificationed());
		assertEquals(20, SDKManager.getCertificationAge());
	}

	@Test
	public void backKeyShowsTheExitDialogAndCancelKeepsTheGame() {
		// true means Xianjian consumed the back key instead of letting the activity finish.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog dismisses itself after a button click through a message on the main looper,
		// so the looper is idled before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(game.isFinishing());
	}
}
