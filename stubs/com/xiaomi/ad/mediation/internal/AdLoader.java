/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): the base of its loaders.
 * A load is answered later on the main looper: a load error for an empty ad unit id, else one ad.
 */
package com.xiaomi.ad.mediation.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.function.Consumer;

public abstract class AdLoader {
    public static final String TAG = "MMAdStandIn";
    private static final int NO_AD_UNIT = -300;

    protected final String adUnitId;

    protected AdLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
        Log.d(TAG, getClass().getSimpleName() + " onCreate " + adUnitId);
    }

    /**
     * Fails only on an empty ad unit id, unlike the real networked SDK.
     */
    protected void answer(MMAdConfig config, Consumer<MMAdError> failed, Runnable loaded) {
        Log.d(TAG, getClass().getSimpleName() + " load " + adUnitId + " user " + config.userId);
        post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                MMAdError error = new MMAdError(NO_AD_UNIT);
                error.errorMessage = "no ad unit id";
                failed.accept(error);
            } else {
                loaded.run();
            }
        });
    }

    public static void post(Runnable runnable) {
        post(runnable, 0);
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
