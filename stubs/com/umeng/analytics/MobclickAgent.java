/*
 * Stand-in for Umeng analytics' event API (its servers can't be had): each event and session start
 * or end is recorded to logcat under the tag "MobclickAgent", with the key and channel the SDK was
 * started with; before UMConfigure.init it is only held, not sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }

    public static void onResume(Context context) {
        record("session start " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("session end " + context.getClass().getSimpleName());
    }

    private static void record(String what) {
        Log.i(TAG, (UMConfigure.started ? "sent " : "held ") + what
                + " [" + UMConfigure.appKey + " " + UMConfigure.channel + "]");
    }
}
