/*
 * Robolectric tests that launch Xianjian before each case and check several things: what it and
 * the static SDKManager report about the device, how a picked photo becomes a saved JPEG, where
 * the web view is placed, and how restart, destroy and the background view behave. Lua messages
 * are read with SdkBridgeTest's lua(), which lists the bridge stub's log lines as "handle
 * message". Every expected Lua line therefore starts with the handle 7 that launch() sets. Pixel
 * checks draw the background view into an off-screen bitmap, so they need native graphics mode and
 * a laid-out view.
 */
package com.zenlanor.xjkp5;

import static com.zenlanor.xjkp5.SdkBridgeTest.lua;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.List;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

import util.SDKManager;

/** Device facts, photos, the web view, restart, the background and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
	/**
	 * Kept so that a test can drive the later lifecycle steps (pause, stop, destroy) on the same
	 * activity that setup() created.
	 */
	private ActivityController<Xianjian> controller;
	private Xianjian game;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the views the tests look
		// for already exist.
		controller = Robolectric.buildActivity(Xianjian.class).setup();
		game = controller.get();
		// Game events are expected on handle 7, so every expected bridge line below begins with "7
		// ".
		SDKManager.setCallBackFun(7);
	}

	@Test
	public void deviceFactsComeFromStorageMeminfoAndCpuinfo() throws Exception {
		// The StatFs shadow uses a fixed 4096-byte block size. Here 4096 is the block count, 1024
		// the free blocks and 768 the available blocks, so the expected size is 768 x 4096 /
		// 1048576 = 3.0 MB, taken from the available blocks only.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4096, 1024, 768);
		assertEquals(768 * 4096 / 1048576f, SDKManager.getValidStorageSize(), 0f);

		// Robolectric runs on the host JVM, so this reads the host's own /proc/meminfo, and the
		// test fails with FileNotFoundException on a host without it.
		BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"));
		// A first line such as "MemTotal: 16384000 kB" loses every non-digit and becomes 16384000.
		// Dividing twice by 1024 gives 15.625 GB. With a delta of 0, SDKManager must reach exactly
		// the same float.
		float kb = Float.parseFloat(meminfo.readLine().replaceAll("\\D+", ""));
		meminfo.close();
		assertEquals(kb / 1024 / 1024, SDKManager.getTotalMemory(), 0f);

		assertEquals(0f, SDKManager.getMaxCpuFreq(), 0f);

		String hardware = "";
		BufferedReader cpuinfo = new BufferedReader(new FileReader("/proc/cpuinfo"));
		// The loop stops at the first line containing Hardware and keeps the text after the first
		// colon untrimmed, leading space included. A host whose cpuinfo has no such line leaves
		// the expected name empty.
		for (String line; (line = cpuinfo.readLine()) != null && hardware.isEmpty();) {
			if (line.contains("Hardware")) {
				hardware = line.substring(line.indexOf(':') + 1);
			}
		}
		cpuinfo.close();
		assertEquals(hardware, SDKManager.getCpuName());
	}

	/**
	 * Native graphics mode makes Bitmap compress and decode work on real pixels, which the size
	 * and format checks below need.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void photoIsPickedScaledAndSavedAsJpegWithinTheLimit() throws Exception {
		// Seeded, fully opaque random noise compresses poorly, so the JPEG byte limit is really
		// tested, and every run gets the same picture.
		Bitmap noise = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		Random random = new Random(1);
		for (int x = 0; x < 400; x++) {
			for (int y = 0; y < 300; y++) {
				noise.setPixel(x, y, random.nextInt() | 0xff000000);
			}
		}
		// The picked file is later handed back as a file Uri, as a picker's result would be.
		File picked = new File(game.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picked);
		noise.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// A second request with zero and negative figures follows the first. The saved image is
		// still expected at 100 by 75 and within 8 KB.
		SDKManager.openPhoto(200, 100, 8);
		SDKManager.openPhoto(0, -1, 0);
		ShadowActivity.IntentForResult picker = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
		assertEquals(Xianjian.PHOTORESULT, picker.requestCode);

		// receiveResult calls Xianjian's result handling directly with the picker's request code,
		// so the saved file can be checked straight after.
		shadowOf(game).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The static iconPath names where the last accepted photo was saved, and it must sit in
		// the app's files dir.
		File saved = new File(Xianjian.iconPath);
		assertEquals(game.getFilesDir(), saved.getParentFile());
		// Integer division lets up to 9215 bytes pass: 9215 / 1024 = 8 passes, while 9216 / 1024 =
		// 9 fails.
		assertTrue(saved.length() / 1024 <= 8);
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Bounds-only decoding reads the format and size from the header without allocating
		// pixels.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved.getPath(), size);
		assertEquals("image/jpeg", size.outMimeType);
		// 400 by 300 scaled to width 100 keeps the 4:3 shape, which gives a height of 75.
		assertEquals(100, size.outWidth);
		assertEquals(75, size.outHeight);
		assertEquals(List.of("7 photoPath#" + saved.getPath()), lua());

		// A cancelled pick with no data must leave iconPath as it was and send nothing. lua()
		// returns every bridge line logged so far in this test, so the count stays at 1.
		shadowOf(game).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertEquals(saved.getPath(), Xianjian.iconPath);
		assertEquals(1, lua().size());

		// A picker whose row has no data column gives no path and so no bitmap.
		ShadowContentResolver.registerProviderInternal("picker", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
				MatrixCursor row = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DISPLAY_NAME});
				row.addRow(new Object[] {"picked.png"});
				return row;
			}
			public String getType(Uri uri) { return "image/png"; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String where, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
		});
		// This Uri reaches the provider registered above under the authority "picker".
		shadowOf(game).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picker/1")));
		assertEquals(saved.getPath(), Xianjian.iconPath);
		assertEquals(1, lua().size());
	}

	@Test
	public void webViewIsPlacedLoadsAndIsRemovedTwiceHarmlessly() {
		// The four figures are expected as the web view's left margin, top margin, width and
		// height.
		game.displayWebView(10, 20, 300, 200);
		game.updateURL("http://localhost/notice.html");
		// Child 0 of the content view is the game's frame, so the web view's LinearLayout is
		// expected as child 1 with the WebView inside it.
		ViewGroup content = game.findViewById(android.R.id.content);
		LinearLayout webLayout = (LinearLayout) content.getChildAt(1);
		WebView web = (WebView) webLayout.getChildAt(0);
		LinearLayout.LayoutParams place = (LinearLayout.LayoutParams) web.getLayoutParams();
		assertEquals(List.of(10, 20, 300, 200), List.of(place.leftMargin, place.topMargin, place.width, place.height));
		// The WebView shadow records the URL passed to loadUrl without fetching anything.
		assertEquals("http://localhost/notice.html", shadowOf(web).getLastLoadedUrl());

		game.removeWebView();
		// The second call must not throw when the view is already gone.
		game.removeWebView();
		assertEquals(0, webLayout.getChildCount());
	}

	@Test
	public void restartGameStartsTheLauncherAgain() {
		// Robolectric only records the process kill, so the test keeps running and can check both
		// the restart intent and the kill.
		game.restartGame();
		Intent restart = shadowOf(game).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	/** The background's pixels on row 0 at the given columns, drawn as the view draws itself. */
	private static int[] background(int... columns) {
		// The GL view's parent is the engine stub's frame layout, with the GL view at child 0, so
		// the background is expected just above it as child 1.
		ViewGroup frame = (ViewGroup) Cocos2dxActivity.getCocos2dxGLSurfaceView().getParent();
		BgImageView view = (BgImageView) frame.getChildAt(1);
		// createBitmap throws on a zero width or height, so the view must already be laid out.
		// Drawing into a fresh transparent bitmap leaves 0 wherever the view paints nothing.
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		int[] pixels = new int[columns.length];
		for (int i = 0; i < columns.length; i++) {
			pixels[i] = screen.getPixel(columns[i], 0);
		}
		return pixels;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w2340dp-h1080dp")
	public void wideScreenBackgroundFillsOnlyTheStripsBesideTheDesignArea() {
		// At 2340 by 1080 the expected fill is columns 0-210 and 2128-2339 in one colour, with
		// columns 211-2127 left transparent (0).
		int[] row = background(0, 210, 211, 2127, 2128, 2339);
		assertEquals(Color.rgb(0x2a, 0x4d, 0x7a), row[0]);
		assertEquals(row[0], row[1]);
		assertEquals(0, row[2]);
		assertEquals(0, row[3]);
		assertEquals(row[0], row[4]);
		assertEquals(row[0], row[5]);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w1920dp-h1080dp")
	public void backgroundDrawsNothingAtSixteenByNine() {
		// The first, middle and last columns are sampled, and all must stay transparent on this
		// 16:9 screen.
		int[] row = background(0, 960, 1919);
		assertEquals(List.of(0, 0, 0), List.of(row[0], row[1], row[2]));
	}

	@Test
	public void isServiceWorkedFindsARunningServiceByClassName() {
		// The ActivityManager shadow is given a list holding this one running service, so any
		// other class name must give false.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(game, "com.zenlanor.xjkp5.PushService");
		ActivityManager manager = (ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setServices(List.of(running));
		assertTrue(Xianjian.isServiceWorked(game, "com.zenlanor.xjkp5.PushService"));
		assertFalse(Xianjian.isServiceWorked(game, "com.zenlanor.xjkp5.OtherService"));
	}

	@Test
	public void onDestroySendsTheListenerBroadcast() {
		// Destroy is reached through pause and stop, as on a device.
		controller.pause().stop().destroy();
		List<Intent> sent = shadowOf(game.getApplication()).getBroadcastIntents();
		assertNotNull(sent);
		// Only the last broadcast is checked, so earlier broadcasts during the run don't matter.
		assertEquals("listener", sent.get(sent.size() - 1).getAction());
	}
}
