/*
 * Checks that onDestroy takes the banner and the template ad out of their containers and drops the
 * loaded reward video, with agreed() giving consent first so that all three exist.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;

/** Job 10: shutdown. */
public class ShutdownTest extends AppTest {

    @Test
    public void destroyReleasesTheHeldAds() throws Exception {
        Activity activity = agreed();
        AdXiaomiHelper.showBannerAd();
        AdXiaomiHelper.showTemplateAd(0);
        idle();
        // Layer 0 holds the banner and layer 1 the template, each with its container as first
        // child.
        ViewGroup banner = (ViewGroup) layer(activity, 0).getChildAt(0);
        ViewGroup template = (ViewGroup) layer(activity, 1).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, template.getChildCount());
        assertTrue(AdXiaomiHelper.isVideoAdLoaded());

        AdXiaomiHelper.onDestroy();
        idle();
        assertEquals(0, banner.getChildCount());
        assertEquals(0, template.getChildCount());
        assertFalse(AdXiaomiHelper.isVideoAdLoaded());
    }
}
