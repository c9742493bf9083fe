/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): a green block in the template
 * container.
 */
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.PlaceholderAd;

public class MMTemplateAd extends PlaceholderAd {
    private static final int COLOR = 0xFF43A047;
    private static final int HEIGHT = 300;

    MMTemplateAd(MMAdConfig config) {
        super(config.container, COLOR, HEIGHT);
    }

    public void showAd(TemplateAdInteractionListener listener) {
        show(listener::onAdShow);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdRenderFailed();

        void onAdDismissed();

        void onAdClicked();

        void onAdLoaded();

        void onError(MMAdError error);
    }
}
