/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): loads one reward video.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.AdLoader;

public class MMAdRewardVideo extends AdLoader {

    public MMAdRewardVideo(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * Makes no request: any non-empty ad unit id yields an ad, unlike the real SDK.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        answer(config, listener::onRewardVideoAdLoadError,
                () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(adUnitId)));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
