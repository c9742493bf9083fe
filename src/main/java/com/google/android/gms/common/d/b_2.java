/*
 * Rebuilds a_2 from a parcel by reading tagged fields up to the end position and dispatching on
 * each field id.
 */
package com.google.android.gms.common.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 implements Parcelable.Creator<a_2> {
    public final a_2 createFromParcel(Parcel parcel) {
        int version = 0;
        String scopeUri = null;
        int end = com.google.android.gms.internal.b_2.h(parcel);
        // Id 1 fills version and id 2 fills scopeUri, while any other id goes to the default
        // branch and is passed over. Fields that never appear keep their defaults of 0 and null,
        // and a null scopeUri then reaches the check in the a_2 constructor.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(header & 65535) {
                case 1: {
                    version = com.google.android.gms.internal.b_2.i(parcel, header);
                    break;
                }
                case 2: {
                    scopeUri = com.google.android.gms.internal.b_2.j(parcel, header);
                    break;
                }
                default: {
                    com.google.android.gms.internal.b_2.e(parcel, header);
                    break;
                }
            }
        }
        com.google.android.gms.internal.b_2.d(parcel, end);
        return new a_2(version, scopeUri);
    }
    
    public final a_2[] newArray(int size) {
        return new a_2[size];
    }
}
