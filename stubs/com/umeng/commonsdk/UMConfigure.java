/*
 * Stand-in for Umeng analytics' configuration (its servers can't be had): keeps the key and
 * channel; collection starts with init. MobclickAgent records to logcat with them.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    /** The app key and channel, and whether collection has started: read by MobclickAgent. */
    public static String appKey = "";
    public static String channel = "";
    public static boolean started;

    public static void preInit(Context context, String key, String chan) {
        appKey = key;
        channel = chan;
        Log.d(TAG, "preInit " + key + " " + chan);
    }

    public static void init(Context context, String key, String chan, int deviceType, String secret) {
        appKey = key;
        channel = chan;
        started = true;
        Log.d(TAG, "init " + key + " " + chan + " device " + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.d(TAG, "setProcessEvent " + enabled);
    }
}
