/*
 * Launches the app from its manifest and checks what start-up leaves behind: the ad unit ids, the
 * Mi SDK and Umeng pre-initialisation, the launched activity held by each helper, and the manifest
 * meta-data lookup.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** Jobs 1 (app start) and 12 (manifest meta-data). */
public class AppStartTest extends AppTest {

    @Test
    public void startSetsAdIdsInitialisesTheSdksAndHandsOnTheActivity() throws Exception {
        Activity activity = launch();

        assertEquals("YOUR_REWARD_AD_ID", AdXiaomiHelper.rewardId);
        assertEquals("YOUR_BANNER_AD_ID", AdXiaomiHelper.mBannerId);
        assertEquals("YOUR_INTERSTITIAL_AD_ID", AdXiaomiHelper.mInterstitialId);
        assertEquals("YOUR_TEMPLATE_AD_ID", AdXiaomiHelper.mTempId.get(0));
        assertTrue(logs("Demo").contains("Init success"));
        assertTrue(MiApplication.miSplashEnd);
        assertTrue(logs("UMConfigure").contains("preInit YOUR_UMENG_APP_KEY xiaomi_catchpet"));
        assertTrue(activity instanceof AppActivity);
        // assertSame checks that each helper holds the launched activity itself, not some other
        // instance.
        assertSame(activity, SdkHelper.activity);
        assertSame(activity, LogHelper.activity);
        assertSame(activity, AdXiaomiHelper.activity);
    }

    @Test
    public void metaDataComesFromTheManifest() throws Exception {
        launch();

        assertEquals("xiaomi_catchpet", SdkHelper.getMetaData("UMENG_CHANNEL"));
        // A key absent from the manifest is expected to give an empty string rather than null.
        assertEquals("", SdkHelper.getMetaData("NO_SUCH_KEY"));
    }
}
