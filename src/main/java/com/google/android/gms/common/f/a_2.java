package com.google.android.gms.common.f;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Package state checks.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * True when the installed package is stopped; false otherwise and for a package that is not
     * installed.
     */
    public static boolean a(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // Only the FLAG_STOPPED bit is tested, so other flags never change the answer.
            return (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed answers false, the same as a running one.
            return false;
        }
    }
}
