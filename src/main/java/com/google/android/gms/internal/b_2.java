package com.google.android.gms.internal;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads the tagged fields that d_2 writes; bad input throws BadParcelableException.
 */
public final class b_2 {
    private b_2() {
    }

    /** Reads and checks the block header; returns where the block ends. */
    public static int h(Parcel parcel) {
        // The low 16 bits must be the block id; d_2.m always writes the size into the next int.
        int header = parcel.readInt();
        if ((header & 0xFFFF) != d_2.BLOCK) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        // Rejects a negative size, or a block reaching past the parcel's data, before any field is
        // read.
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int i(Parcel parcel, int header) {
        int size = size(parcel, header);
        // An int field must be exactly 4 bytes long, as d_2.l writes it.
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    /** Returns null for an empty field; leaves the position after the field. */
    public static String j(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 is what d_2.d writes for a null value when writeNull is set.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to the field's end so that padding after the string is not left unread.
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field that the reader does not know. */
    public static void e(Parcel parcel, int header) {
        int size = size(parcel, header);
        // Unknown fields are passed over by their size, so extra fields don't stop the read.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Throws unless reading stopped exactly at the block end. */
    public static void d(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    private static int size(Parcel parcel, int header) {
        // For example, 0x00040001 is field 1 with 4 bytes, and 0xFFFF0002 is field 2 with its size
        // in the next int. The >>> keeps the size unsigned.
        return (header & d_2.SIZE_FOLLOWS) == d_2.SIZE_FOLLOWS ? parcel.readInt() : header >>> 16;
    }
}
