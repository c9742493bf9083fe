/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): the splash is an orange view
 * filling its container, which removes itself after a few seconds.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.AdLoader;
import com.xiaomi.ad.mediation.internal.PlaceholderAd;

public class MMAdSplash extends AdLoader {
    private static final int COLOR = 0xFFFB8C00;
    private static final long SHOWN_MILLIS = 3000;

    public MMAdSplash(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        answer(config, listener::onError, () -> {
            PlaceholderAd ad = new PlaceholderAd(config.container, COLOR, ViewGroup.LayoutParams.MATCH_PARENT);
            ad.show(listener::onAdShow);
            post(() -> {
                ad.destroy();
                listener.onAdDismissed();
            }, SHOWN_MILLIS);
        });
    }

    public interface SplashAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();

        void onAdSkip();

        void onError(MMAdError error);
    }
}
