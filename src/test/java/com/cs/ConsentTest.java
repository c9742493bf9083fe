/*
 * Checks that agreeing starts login, analytics and ad loading, that refusing kills the process,
 * that a login failing before consent is retried, and that exit kills the process only after the
 * dialog's positive button.
 */
package com.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 2 (privacy consent), 3 (login) and 4 (exit). */
public class ConsentTest extends AppTest {

    /**
     * Counts the miLogin entries in the MiCommplatform log, one for each login attempt.
     */
    private static long logins() {
        return logs("MiCommplatform").stream().filter(msg -> msg.startsWith("miLogin")).count();
    }

    /**
     * Robolectric's ShadowProcess records a kill of this process instead of ending the test JVM.
     */
    private static boolean killed() {
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    @Test
    public void agreeingStartsLoginAnalyticsAndAds() throws Exception {
        launch();
        AdXiaomiHelper.userAgree(true);
        idle();

        assertTrue(logs("MiCommplatform").containsAll(java.util.Arrays.asList("onUserAgreed", "requestPermission")));
        // The login answers 0 and is not asked again.
        assertEquals(1, logins());
        assertTrue(logs("UMConfigure").contains("init YOUR_UMENG_APP_KEY xiaomi_catchpet device 1"));
        assertTrue(logs("AdXiaomiHelper").containsAll(java.util.Arrays.asList(
                "mediation config init success", "loadAllAds")));
        assertFalse(killed());
    }

    @Test
    public void refusingKillsTheProcess() throws Exception {
        launch();
        // No idle comes before the check, so the kill is expected within the userAgree call
        // itself.
        AdXiaomiHelper.userAgree(false);

        assertTrue(killed());
    }

    @Test
    public void failedLoginIsRetried() throws Exception {
        launch();
        // Before consent the Mi SDK refuses to sign in.
        AdXiaomiHelper.login();
        // runOneTask runs one queued main-looper task instead of draining the queue, and two
        // miLogin entries after it mean the failed first attempt led to exactly one retry.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, logins());

        AdXiaomiHelper.userAgree(true);
        idle();
        // The latest MiCommplatform entry ending in -> 0 shows the retried login succeeding once
        // consent is given.
        assertTrue(logs("MiCommplatform").get(logs("MiCommplatform").size() - 1).endsWith("-> 0"));
    }

    @Test
    public void exitEndsTheGameOnlyWhenConfirmed() throws Exception {
        launch();
        AdXiaomiHelper.exit();
        // The negative button must leave the process running, and the second exit then confirms
        // with the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(killed());

        AdXiaomiHelper.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(killed());
    }
}
