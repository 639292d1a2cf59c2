// Stand-in for the cocos2d-x engine's GL view: it keeps its laid-out size and renders nothing.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public int screenWidth;
	public int screenHeight;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenWidth = w;
		screenHeight = h;
	}
}
