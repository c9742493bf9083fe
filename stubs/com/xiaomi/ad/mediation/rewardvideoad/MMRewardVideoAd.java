/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): a red full-screen dialog; the
 * video counts as watched, and the reward granted, once it shows.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.AdLoader;
import com.xiaomi.ad.mediation.internal.PlaceholderAd;

public class MMRewardVideoAd {
    private static final int COLOR = 0xFFE53935;
    private final String adUnitId;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        // The real SDK fires these as its video plays and ends; here shown, complete and reward
        // always come back to back in this order.
        PlaceholderAd.showFullScreen(activity, COLOR, () -> {
            listener.onAdShown(this);
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward());
        }, () -> listener.onAdClosed(this));
    }

    public void destroy() {
        Log.d(AdLoader.TAG, "MMRewardVideoAd destroy " + adUnitId);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
