// Stand-in for the cocos2d-x Lua bridge: there is no Lua VM here, so each call is logged with its
// handle and message, which shows what Lua was sent.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.d(TAG, luaFunctionId + " " + value);
	}
}
