package com.google.android.gms.common.internal;

import android.text.TextUtils;

/**
 * Argument checks.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * Returns the string, or throws IllegalArgumentException with the given message when it is
     * null or empty.
     */
    public static String e(String value, Object message) {
        // TextUtils.isEmpty treats null and "" alike, so both throw.
        if (TextUtils.isEmpty(value)) {
            // String.valueOf turns a null message into "null" instead of throwing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
