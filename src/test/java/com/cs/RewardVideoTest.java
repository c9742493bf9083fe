/*
 * Checks what showRewardAd returns while the load started at consent is pending, after it has
 * loaded and after a failed load, and that showing an ad starts exactly one new load.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ad.mediation.internal.AdLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 7: the reward video. */
public class RewardVideoTest extends AppTest {

    /**
     * Counts the reward video load requests in AdLoader's log.
     */
    private static long loads() {
        return logs(AdLoader.TAG).stream().filter(msg -> msg.startsWith("MMAdRewardVideo load")).count();
    }

    @Test
    public void rewardAdIsShownOnceLoadedAndTheNextOneLoads() throws Exception {
        launch();
        AdXiaomiHelper.setUserId("player-7");
        AdXiaomiHelper.userAgree(true);
        // The load started at consent has not answered yet.
        assertEquals(2, AdXiaomiHelper.showRewardAd(""));
        idle();
        assertTrue(AdXiaomiHelper.isVideoAdLoaded());
        assertTrue(logs(AdLoader.TAG).contains("MMAdRewardVideo load YOUR_REWARD_AD_ID user player-7"));

        long loadsBeforeShow = loads();
        // Showing uses up the loaded ad, so the next assertion expects none loaded until the new
        // load answers during idle.
        assertEquals(0, AdXiaomiHelper.showRewardAd(""));
        assertFalse(AdXiaomiHelper.isVideoAdLoaded());
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(Arrays.asList("onAdShowCallback(\"video\")", "onAdHelpCallback(\"reward\")",
                "onAdCloseCallback('video')"), js());
        // One new load, however many of the complete and close callbacks ask for it.
        assertEquals(loadsBeforeShow + 1, loads());
        assertTrue(AdXiaomiHelper.isVideoAdLoaded());
    }

    @Test
    public void failedLoadReturnsItsErrorCode() throws Exception {
        launch();
        // An empty reward id before consent makes the consent-time load fail, and onDestroy with
        // setVideoAdUnitId("") keeps the next load on an empty id too.
        AdXiaomiHelper.rewardId = "";
        AdXiaomiHelper.userAgree(true);
        idle();
        AdXiaomiHelper.onDestroy();
        AdXiaomiHelper.setVideoAdUnitId("");

        // This call starts a load that fails during idle, and the call after it is expected to
        // return that load's error code, -300, instead of 2 or 0.
        AdXiaomiHelper.showRewardAd("");
        idle();
        assertEquals(-300, AdXiaomiHelper.showRewardAd(""));
        assertFalse(AdXiaomiHelper.isVideoAdLoaded());
    }
}
