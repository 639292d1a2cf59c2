// Stand-in for the cocos2d-x engine's activity: a frame layout holding the game's view, and a
// queue in place of the GL thread. The engine itself is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
	public static final String TAG = "Cocos2dxActivity";
	private static Cocos2dxGLSurfaceView sGLSurfaceView;
	private final Handler mGLQueue = new Handler(Looper.getMainLooper());
	protected FrameLayout mFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFrameLayout = new FrameLayout(this);
		// Unlike cocos2d-x's own activity, this onCreate loads no native library and gives the GL
		// view no renderer.
		sGLSurfaceView = onCreateView();
		mFrameLayout.addView(sGLSurfaceView);
		setContentView(mFrameLayout);
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public static Cocos2dxGLSurfaceView getCocos2dxGLSurfaceView() {
		return sGLSurfaceView;
	}

	/** There is no GL thread here: the runnable is queued and runs after the caller returns. */
	public void runOnGLThread(Runnable runnable) {
		mGLQueue.post(runnable);
	}
}
