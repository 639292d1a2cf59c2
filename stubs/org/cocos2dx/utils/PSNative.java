// Stand-in for the cocos2d-x engine's native helper: it has nothing to set up here.
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {
	public static void init(Activity activity) {
	}
}
