/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): mediation start-up, answered
 * on the main looper; an empty app id fails.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.AdLoader;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static final int NO_APP_ID = -100;

    public static void init(Context context, final String appId, String appName, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        Log.d(AdLoader.TAG, "MiMoNewSdk init " + appId + " " + appName + " " + config);
        AdLoader.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onFailed(NO_APP_ID);
            } else {
                listener.onSuccess();
            }
        });
    }
}
