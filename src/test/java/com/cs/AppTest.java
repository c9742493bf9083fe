package com.cs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.cocos.lib.CocosJavascriptJavaBridge;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the app as Android does: Robolectric creates MiApplication from the manifest, and the
 * manifest's launcher intent starts the activity. Each test class runs in a fresh JVM (surefire
 * reuseForks=false), as the helpers keep process-wide statics.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest rather than named here, so the test runs
        // whatever activity the manifest launches.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the tasks that the helpers posted to the main looper during start.
        idle();
        return activity;
    }

    /** Launches the app and gives the player's consent, as the scripts do. */
    protected static Activity agreed() throws ClassNotFoundException {
        Activity activity = launch();
        AdXiaomiHelper.userAgree(true);
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs every due main-looper task; stub callbacks and the game thread both post there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        // Keeps only the message text, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the game's scripts were told. */
    protected static List<String> js() {
        // The stub bridge logs each script it would run under this tag.
        return logs(CocosJavascriptJavaBridge.TAG);
    }

    /** The index-th view that the helpers added over the activity's content. */
    protected static ViewGroup layer(Activity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The index follows the order in which helpers added views to the content frame; an index
        // past the end gives null.
        return (ViewGroup) content.getChildAt(index);
    }
}
