/*
 * Checks that a banner asked for before consent appears once consent is given and idle lets the
 * mediation set-up finish, and that hiding it makes its container gone.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

/** Job 5: the banner. */
public class BannerTest extends AppTest {

    @Test
    public void bannerAskedBeforeConsentShowsOnceMediationIsReadyAndHides() throws Exception {
        Activity activity = launch();
        AdXiaomiHelper.showBannerAd();
        AdXiaomiHelper.userAgree(true);
        idle();

        // Layer 0 is the first view the helpers added to the content, and its first child is the
        // banner container.
        ViewGroup container = (ViewGroup) layer(activity, 0).getChildAt(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(js().contains("onAdShowCallback(\"banner\")"));

        AdXiaomiHelper.hideBannerAd();
        assertEquals(View.GONE, container.getVisibility());
    }
}
