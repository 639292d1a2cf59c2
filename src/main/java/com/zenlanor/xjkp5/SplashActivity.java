/*
 * Activity that starts Xianjian in onStart and finishes itself, so Back never returns to it.
 */
package com.zenlanor.xjkp5;

import android.app.Activity;
import android.content.Intent;

public class SplashActivity extends Activity {
	
	protected void onStart(){
		super.onStart();
	    
		Intent hostIntent = new Intent(SplashActivity.this, Xianjian.class);
	    startActivity(hostIntent);
	    finish();
	}

}
