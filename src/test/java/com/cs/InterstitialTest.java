/*
 * Checks that the interstitial is not loaded before consent, so asking to show it then opens no
 * dialog, and that after consent it shows as a dialog and reports show and then close to the
 * scripts.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 6: the interstitial. */
public class InterstitialTest extends AppTest {

    @Test
    public void interstitialLoadsOnlyAfterConsentThenShowsAndReportsClose() throws Exception {
        launch();
        AdXiaomiHelper.showInterstitialAd();
        idle();
        assertTrue(logs("AdXiaomiHelper").contains("no mAdFullScreenInterstitial"));
        assertNull(ShadowDialog.getLatestDialog());

        AdXiaomiHelper.userAgree(true);
        idle();
        AdXiaomiHelper.showInterstitialAd();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // js() lists every script call in order, so equality with one entry shows that no other
        // callback came before it.
        assertEquals(Arrays.asList("onAdShowCallback(\"interstitial\")"), js());

        ad.dismiss();
        idle();
        assertEquals(Arrays.asList("onAdShowCallback(\"interstitial\")", "onAdCloseCallback(\"interstitial\")"), js());
    }
}
