/*
 * Installs a package flagged FLAG_STOPPED in Robolectric's package manager and checks that the
 * shared binding helper a_2 refuses and logs a bind to a service there, while binds to this app's
 * service and to an intent without a component go ahead.
 */
package com.google.android.gms.common.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 14: the service binding. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBindingTest {

    /**
     * The callbacks do nothing, since the test checks only which binds are made.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Test
    public void bindsUnlessTheServiceIsInAStoppedPackage() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // The same flag is what the package check in common.f reads to call a package stopped.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        a_2 tracker = a_2.c();
        // Two calls giving the same object show that c() hands out one shared instance.
        assertSame(tracker, a_2.c());

        Intent refused = new Intent().setClassName(stopped.packageName, "com.example.stopped.Service");
        assertFalse(tracker.a(app, refused, connection, Context.BIND_AUTO_CREATE));
        // An empty list of bound connections shows the refused bind never reached the context.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals("Attempted to bind to a service in a STOPPED package.",
                ShadowLog.getLogsForTag("ConnectionTracker").get(0).msg);

        Intent running = new Intent().setClassName(app.getPackageName(), "com.cs.Service");
        assertTrue(tracker.a(app, running, connection, Context.BIND_AUTO_CREATE));
        // This intent names only the stopped package and no component, yet b is expected to bind,
        // so the stopped check is expected to need a component.
        Intent noComponent = new Intent("com.cs.BIND").setPackage(stopped.packageName);
        assertTrue(tracker.b(app, "caller", noComponent, connection, Context.BIND_AUTO_CREATE));
        // The two bound connections are those of the running-package bind and the bind without a
        // component.
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
    }
}
