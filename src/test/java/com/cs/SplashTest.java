/*
 * Checks that a splash id set before consent makes the consent-time set-up load the splash into a
 * full-screen container and report its show to the scripts.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;

/** Job 9: the splash ad. */
public class SplashTest extends AppTest {

    @Test
    public void splashLoadsIntoAFullScreenContainer() throws Exception {
        Activity activity = launch();
        // The id must be in place before userAgree, since consent is what starts the splash load.
        AdXiaomiHelper.mSplashId = "YOUR_SPLASH_AD_ID";
        AdXiaomiHelper.userAgree(true);
        idle();

        // The banner's layer comes first, then the splash container.
        ViewGroup container = layer(activity, 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        assertEquals(1, container.getChildCount());
        assertTrue(js().contains("onAdShowCallback(\"splash\")"));
    }
}
