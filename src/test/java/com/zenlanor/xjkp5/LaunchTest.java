/*
 * One Robolectric test follows start-up. SplashActivity must start Xianjian and finish itself.
 * Xianjian is then built from that same intent and checked for its static instance, its channel
 * id, the background view above the GL view, the web layout in the content view and the
 * keep-screen-on window flag.
 */
package com.zenlanor.xjkp5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.SDKManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherHandsOffToXianjianWhichSetsUpTheGame() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Xianjian.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Building from the splash's own intent gives Xianjian the same intent a real hand-off
		// would.
		Xianjian game = Robolectric.buildActivity(Xianjian.class, next).setup().get();
		assertEquals(game, Xianjian.actInstance);
		assertEquals("LINYOU", SDKManager.getChannelid());
		// Child 0 of this frame is the GL view that the engine stub adds first.
		ViewGroup frame = (ViewGroup) Cocos2dxActivity.getCocos2dxGLSurfaceView().getParent();
		assertTrue(frame.getChildAt(1) instanceof BgImageView);
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(1) instanceof LinearLayout);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}
}
