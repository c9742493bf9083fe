/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): loads one interstitial.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.AdLoader;

public class MMAdFullScreenInterstitial extends AdLoader {

    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * Makes no request: any non-empty ad unit id yields an ad, unlike the real SDK.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        answer(config, listener::onFullScreenInterstitialAdLoadError,
                () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
