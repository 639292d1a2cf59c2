// Stand-in for the channel SDK's GM store: a plain dialog whose one button asks the game to top up.
package com.qipa.gmsupersdk.base;

import android.app.Activity;
import android.app.AlertDialog;

public class GMHelper {
	private static final GMHelper api = new GMHelper();
	private static Activity activity;

	public static void init(Activity activity) {
		GMHelper.activity = activity;
	}

	public static GMHelper geApi() {
		return api;
	}

	public void openGMStore(final IGmTopupListen listen) {
		new AlertDialog.Builder(activity).setTitle("GM store")
				.setPositiveButton("Top up", (dialog, which) -> listen.onTopupClick()).show();
	}
}
