/*
 * Stand-in for the Mi game center SDK's entry point (a sign-in service, not rebuilt). Answers are
 * posted to the main looper. Sign-in needs the player's consent (onUserAgreed) first; without it
 * the login fails. The exit question is a plain two-button dialog.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final int LOGIN_FAILED = -102;
    private static final int EXIT_CONFIRMED = 10001;
    private static final int EXIT_CANCELLED = 10002;

    private static MiCommplatform instance;
    private final MiAppInfo appInfo;
    private boolean agreed;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        Log.d(TAG, "Init " + appInfo);
        instance = new MiCommplatform(appInfo);
        post(() -> {
            listener.finishInitProcess(new ArrayList<String>(), 0);
            listener.onMiSplashEnd();
        });
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "onUserAgreed");
        agreed = true;
    }

    public void requestPermission(Activity activity) {
        Log.d(TAG, "requestPermission");
    }

    /**
     * Shows no sign-in screen: after onUserAgreed it answers code 0 with an empty account, while
     * the real SDK signs the player in to a Mi account.
     */
    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = agreed ? 0 : LOGIN_FAILED;
        Log.d(TAG, "miLogin " + appInfo + " -> " + code);
        post(() -> listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo() : null));
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("Stay", (dialog, which) -> listener.onExit(EXIT_CANCELLED))
                .show();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
