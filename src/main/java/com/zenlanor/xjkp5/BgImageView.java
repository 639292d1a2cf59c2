/*
 * ImageView that draws its center-cropped image only in the side bands of wide screens, leaving
 * the central design-width area undrawn. Screen size is read from the Cocos2dx GL view on the
 * first draw where that view exists.
 */
package com.zenlanor.xjkp5;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BgImageView extends ImageView {
	public int screenHeight = 0;
	public int screenWidth = 0;
	private float fScale = 1.0f;
	private float fwhRatio = 1.0f;//宽高比例
	public BgImageView(Context pContext) {
		super(pContext);
		this.setDrawingCacheEnabled(true);
		buildDrawingCache(false);
		setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
	
	//宽屏时只在设计宽度以外的两侧绘制背景图
	protected void onDraw(Canvas canvas) {
		// Size is fetched once; while the GL view is null the fields stay 0 and fwhRatio stays 1,
		// so nothing is drawn.
		if(screenWidth < 1){
			Cocos2dxGLSurfaceView pCocos2dxGLSurfaceView = Cocos2dxActivity.getCocos2dxGLSurfaceView();
			if(pCocos2dxGLSurfaceView != null){
				screenWidth = pCocos2dxGLSurfaceView.screenWidth;
				screenHeight = pCocos2dxGLSurfaceView.screenHeight;
				// Fits the design height 640 to the screen height.
				fScale = screenHeight/640.0f;
				fwhRatio = (float)screenWidth/screenHeight;
				Log.w("czytest", "================================screenWidth"+screenWidth);
				Log.w("czytest", "================================screenHeight"+screenHeight);
				
			}
		}
		
		// clipOutRect needs API 26; e.g. 2340x1080 gives ratio 2.17, fScale 1.6875, frWidth 1917,
		// nLeft (int)423/2 = 211, so 211-pixel bands show on the left.
		if(1.8 < fwhRatio && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			float frWidth = fScale*1136.0f ;	//1136是设计分辨率的宽
			int nLeft = (int)(screenWidth-frWidth)/2;
			canvas.clipOutRect(nLeft, 0, nLeft+frWidth, screenHeight);
			super.onDraw(canvas);
		}
	}

}
