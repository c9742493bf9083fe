/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): a purple full-screen dialog.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.internal.PlaceholderAd;

public class MMFullScreenInterstitialAd {
    private static final int COLOR = 0xFF8E24AA;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only onAdShown and onAdClosed ever fire here; the real SDK also reports clicks and render
     * failures.
     */
    public void showAd(Activity activity) {
        PlaceholderAd.showFullScreen(activity, COLOR, () -> listener.onAdShown(this), () -> listener.onAdClosed(this));
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
