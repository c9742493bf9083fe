/*
 * Checks that LogHelper keeps analytics events out of MobclickAgent until initSdk starts
 * UMConfigure, that a second initSdk does not start it again, and that pause and resume then
 * report a session end and a session start.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 11: analytics through LogHelper. */
public class AnalyticsTest extends AppTest {

    @Test
    public void eventsAreOnlyLoggedBeforeInitSdkAndSentAfterIt() throws Exception {
        launch();

        LogHelper.addLog("level", "1");
        assertTrue(logs("LogHelper").contains("addLog level 1"));
        // MobclickAgent would log a held event if one had been passed on, so no entry containing
        // event means addLog wrote only to LogHelper's own log.
        assertTrue(logs("MobclickAgent").stream().noneMatch(msg -> msg.contains("event")));

        LogHelper.initSdk();
        LogHelper.initSdk();
        // startsWith("init ") counts init calls only, leaving out the preInit line logged at
        // launch.
        assertEquals(1, logs("UMConfigure").stream().filter(msg -> msg.startsWith("init ")).count());

        LogHelper.addLog("level", "2");
        LogHelper.onPause();
        LogHelper.onResume();
        assertTrue(logs("MobclickAgent").containsAll(java.util.Arrays.asList(
                "sent event level 2 [YOUR_UMENG_APP_KEY xiaomi_catchpet]",
                "sent session end AppActivity [YOUR_UMENG_APP_KEY xiaomi_catchpet]",
                "sent session start AppActivity [YOUR_UMENG_APP_KEY xiaomi_catchpet]")));
    }
}
