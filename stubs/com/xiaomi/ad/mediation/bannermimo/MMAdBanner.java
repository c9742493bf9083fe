/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): loads one banner.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.AdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends AdLoader {

    public MMAdBanner(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        answer(config, listener::onBannerAdLoadError,
                () -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config))));
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
