/*
 * Stand-in for the Cocos engine's JS bridge (an engine, not rebuilt): the game's scripts are not
 * here, so each script they would run is written to logcat under the tag "CocosJsBridge".
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJsBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
