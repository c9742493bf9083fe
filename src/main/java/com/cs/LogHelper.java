/*
 * Static wrapper around Umeng analytics. preInit stores the app key and channel, init stores the
 * activity, and initSdk runs the full UMConfigure.init with them only on its first call. addLog
 * forwards events to MobclickAgent only after initSdk, and onResume and onPause report session
 * changes for the stored activity.
 */
package com.cs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class LogHelper
{	
    private static final String TAG = "LogHelper";

	private static String appKey = "";
	private static String channel = "";
	private static boolean isInited = false;

	public static Activity activity;

    
  	/**
  	 * Events sent before initSdk are logged locally but dropped.
  	 */
  	public static void addLog(String key, String value) {
		Log.d(TAG, "addLog " + key+ " " + value);
		if(isInited){
			MobclickAgent.onEvent(activity, key, value);
		}    	
    }

    public static void init(Activity act)
    {
    	activity = act;
	}

	public static void initSdk()
	{
		if(!isInited){
			isInited = true;
			Log.d(TAG, "initSdk");

			UMConfigure.init(activity, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
			UMConfigure.setProcessEvent(true);
		}
	}

	public static void onResume(){
		MobclickAgent.onResume(activity);
	}
	public static void onPause(){
		MobclickAgent.onPause(activity);
	}

	public static void preInit(Context context, String key, String chan){
		appKey = key;
		channel = chan;
		UMConfigure.preInit(context, key, chan);
	}
   
}
