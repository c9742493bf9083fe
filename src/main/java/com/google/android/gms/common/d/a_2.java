/*
 * Parcelable value that pairs a version number with a scope URI string, and b_2 rebuilds it from a
 * parcel. Equality, hashCode and toString use only the URI, so two instances that differ only in
 * version are equal.
 */
package com.google.android.gms.common.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.internal.d_2;

public final class a_2 extends com.google.android.gms.internal.a_2 implements Parcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new b_2();
    private int version;
    private final String scopeUri;
    
    a_2(int version, String scopeUri) {
        c_2.e(scopeUri, "scopeUri must not be null or empty");
        this.version = version;
        this.scopeUri = scopeUri;
    }
    
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof a_2)) {
            return false;
        }
        return this.scopeUri.equals(((a_2)other).scopeUri);
    }
    
    public final int hashCode() {
        return this.scopeUri.hashCode();
    }
    
    public final String toString() {
        return this.scopeUri;
    }
    
    /**
     * Writes version as field 1 and scopeUri as field 2, which are the ids b_2 reads back.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = d_2.m(parcel);
        d_2.l(parcel, 1, this.version);
        d_2.d(parcel, 2, this.scopeUri, false);
        d_2.j(parcel, start);
    }
}
