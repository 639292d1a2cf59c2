// Stand-in for the channel SDK (sign-in, billing, role reports, exit dialog). Sign-in is a local
// guest account kept on this device; billing is not available, so every order answers unpaid.
package com.supersdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperHelper {
	public static final String TAG = "SuperHelper";
	private static final SuperHelper api = new SuperHelper();
	private Activity activity;
	private LogoutListen logoutListen;
	private String account;

	public static SuperHelper geApi() {
		return api;
	}

	public void activity_creat(Activity activity, Bundle savedInstanceState) {
		this.activity = activity;
	}

	public void register_logoutListen(LogoutListen logoutListen) {
		this.logoutListen = logoutListen;
	}

	public void login(LoginListen listen) {
		SharedPreferences prefs = activity.getSharedPreferences("supersdk", Activity.MODE_PRIVATE);
		String uid = prefs.getString("guest_uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("guest_uid", uid).apply();
		}
		try {
			account = new JSONObject().put("user_id", uid).put("account_type", "guest")
					.put("token", UUID.randomUUID().toString()).toString();
			listen.login_success(account);
		} catch (JSONException e) {
			listen.login_defeat(e.toString());
		}
	}

	public void logout() {
		String json = account;
		account = null;
		logoutListen.logout_success(json);
	}

	public void EndGame(final LogoutGameListen listen) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?").setCancelable(false)
				.setPositiveButton("Exit", (dialog, which) -> listen.confirm())
				.setNegativeButton("Cancel", (dialog, which) -> listen.cancel()).show();
	}

	public void setData(GameInfor gameInfor, GameInforListen listen) {
		Log.d(TAG, "setData " + gameInfor);
		listen.game_info_success(gameInfor.toString());
	}

	public void pay(SupersdkPay supersdkPay, PayListen listen) {
		Log.d(TAG, "pay " + supersdkPay);
		listen.pay_defeat("unpaid: billing is not available");
	}

	public void activity_configurationChanged(Configuration newConfig) {
	}

	public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public void activity_Result(int requestCode, int resultCode, Intent data) {
	}

	public void activity_newIntent(Intent intent) {
	}

	public void activity_save_instance_state(Bundle outState) {
	}

	public void activity_restore_instance_state(Bundle savedInstanceState) {
	}

	public void activity_start() {
	}

	public void activity_restart() {
	}

	public void activity_resume() {
	}

	public void activity_pause() {
	}

	public void activity_stop() {
	}

	public void activity_destroy() {
	}
}
