package com.google.android.gms.internal;

import android.os.Parcel;

/**
 * Writes tagged fields: each is a header int (low 16 bits the field id, high 16 bits the size, or
 * all ones with the size in the next int) followed by its data. A value is one sized block of
 * fields; b_2 reads it back.
 */
public final class d_2 {
    /** Field id of the block header. */
    static final int BLOCK = 20293;
    /** High half of a header whose size follows in the next int. */
    static final int SIZE_FOLLOWS = 0xFFFF0000;

    private d_2() {
    }

    /** Opens a sized block; returns where its body starts, for j. */
    public static int m(Parcel parcel) {
        // The block uses the size-follows header too, so b_2.h reads its size from the next int.
        return begin(parcel, BLOCK);
    }

    /** Closes the block opened at start by writing its size. */
    public static void j(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot is the int just before start, which begin wrote as 0.
        parcel.setDataPosition(start - 4);
        // The size counts body bytes only, not the two header ints.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void l(Parcel parcel, int id, int value) {
        // Size 4 fits in the high half, so no size int follows; b_2.i requires exactly 4.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    /** A null value writes nothing, or an empty field when writeNull is set. */
    public static void d(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // A bare id has 0 in its high half, which b_2.j reads back as null.
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        j(parcel, start);
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(SIZE_FOLLOWS | id);
        // This is a placeholder size; j overwrites it once the body length is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
