/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): a blue bar in the banner
 * container.
 */
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.internal.PlaceholderAd;

public class MMBannerAd extends PlaceholderAd {
    private static final int COLOR = 0xFF1E88E5;

    MMBannerAd(MMAdConfig config) {
        super(config.container, COLOR, config.viewHeight);
    }

    public void show(AdBannerActionListener listener) {
        show(listener::onAdShow);
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errCode, String errMsg);

        void onAdShow();
    }
}
