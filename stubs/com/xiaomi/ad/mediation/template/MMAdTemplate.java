/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): loads one template ad.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.AdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends AdLoader {

    public MMAdTemplate(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * Makes no request: any non-empty ad unit id yields one ad, unlike the real SDK.
     */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        answer(config, listener::onTemplateAdLoadError,
                () -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config))));
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
