package com.google.android.gms.internal;

import android.os.Parcelable;

/**
 * Base of the parcelable values written with d_2 and read with b_2.
 */
public abstract class a_2 implements Parcelable {
    /**
     * 0 means no file descriptors among the contents; a subclass may override this.
     */
    public int describeContents() {
        return 0;
    }
}
