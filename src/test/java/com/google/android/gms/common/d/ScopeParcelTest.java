/*
 * Round-trips the scope value a_2 through a Parcel, and builds blocks by hand with d_2 to check
 * that reading skips unknown fields and rejects an empty scope or a wrong block size.
 */
package com.google.android.gms.common.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.internal.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the scope parcel. */
@RunWith(RobolectricTestRunner.class)
public class ScopeParcelTest {
    private static final String SCOPE = "https://www.googleapis.com/auth/games";

    /**
     * Rewinds to 0 first, since writing leaves the position at the end of the data.
     */
    private static a_2 read(Parcel parcel) {
        parcel.setDataPosition(0);
        return a_2.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void scopeComesBackFromItsParcel() {
        a_2 scope = new a_2(1, SCOPE);
        Parcel parcel = Parcel.obtain();
        scope.writeToParcel(parcel, 0);

        a_2 back = read(parcel);
        assertEquals(scope, back);
        assertEquals(SCOPE, back.toString());
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = d_2.m(parcel);
        d_2.d(parcel, 7, "unknown", false);
        // The read below still expects to find the scope, so fields 7 and 9 must be skipped
        // through b_2.e.
        d_2.l(parcel, 9, 42);
        d_2.d(parcel, 2, SCOPE, false);
        d_2.j(parcel, start);

        assertEquals(SCOPE, read(parcel).toString());
    }

    @Test
    public void missingOrEmptyScopeIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> new a_2(1, ""));

        Parcel parcel = Parcel.obtain();
        int start = d_2.m(parcel);
        d_2.l(parcel, 1, 1);
        // With writeNull set, d writes only the header for id 2, whose zero size b_2.j reads back
        // as null, and reading is then expected to throw.
        d_2.d(parcel, 2, null, true);
        d_2.j(parcel, start);
        assertThrows(IllegalArgumentException.class, () -> read(parcel));
    }

    @Test
    public void blockThatEndsElsewhereThanItsHeaderSaysIsRejected() {
        Parcel parcel = Parcel.obtain();
        new a_2(1, SCOPE).writeToParcel(parcel, 0);
        // Shorten the block's size by one int: the string field now runs past the block end.
        parcel.setDataPosition(4);
        int size = parcel.readInt();
        parcel.setDataPosition(4);
        parcel.writeInt(size - 4);

        assertThrows(BadParcelableException.class, () -> read(parcel));
    }
}
