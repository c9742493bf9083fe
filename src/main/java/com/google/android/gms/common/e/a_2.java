/*
 * Process-wide singleton that binds to Android services; it refuses a bind when the intent's
 * explicit target package fails a package check and otherwise hands off to Context.bindService.
 */
package com.google.android.gms.common.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    private static volatile a_2 instance;
    private static final Object lock = new Object();
    private final List<String> a;
    private final List<String> b;
    private final List<String> c;
    private final List<String> d;

    private a_2() {
        this.a = Collections.EMPTY_LIST;
        this.b = this.a;
        this.c = this.b;
        this.d = this.c;
    }

    /**
     * Double-checked locking: the volatile instance makes a fully built object visible to other
     * threads, and the second null check inside the lock stops two threads from both creating one.
     */
    public static a_2 c() {
        if(instance == null) {
            synchronized (lock) {
                if(instance == null) {
                    instance = new a_2();
                }
            }
        }

        return instance;
    }

    /**
     * Uses the context's class name as the caller name and returns the result of b.
     */
    public final boolean a(Context context, Intent intent, ServiceConnection connection, int flags) {
        return this.b(context, context.getClass().getName(), intent, connection, flags);
    }

    public final boolean b(Context context, String callerName, Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = intent.getComponent();
        // Intents without an explicit component skip the check; when the check returns true for
        // the package, a warning is logged and false is returned without binding.
        if(component != null && com.google.android.gms.common.f.a_2.a(context, component.getPackageName())) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }

        return context.bindService(intent, connection, flags);
    }
}
