/*
 * Wraps a VerifyEmailContract.Type enum value so it can be written to and read from an Android
 * Parcel by its constant name. write and read share a ParcelReferenceTracker. Each value is
 * written first as an int id, and the name follows only the first time the tracker sees that
 * value, so repeats are stored as back-references. CREATOR rebuilds the wrapper with a fresh
 * tracker, and getParcel returns the wrapped value.
 */
package com.zenlafen.plume.presentation.verifyemail;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelInstanceLoopException;
import parcels.ParcelReferenceTracker;
import parcels.ParcelWrapper;

public class VerifyEmailContract$Type$$Parcelable implements Parcelable, ParcelWrapper<VerifyEmailContract.Type> {
    private VerifyEmailContract.Type type;

    public static final Parcelable.Creator<VerifyEmailContract$Type$$Parcelable> CREATOR = new Parcelable.Creator<VerifyEmailContract$Type$$Parcelable>() {
        @Override
        public VerifyEmailContract$Type$$Parcelable createFromParcel(Parcel parcel) {
            return new VerifyEmailContract$Type$$Parcelable(VerifyEmailContract$Type$$Parcelable.read(parcel, new ParcelReferenceTracker()));
        }

        @Override
        public VerifyEmailContract$Type$$Parcelable[] newArray(int size) {
            return new VerifyEmailContract$Type$$Parcelable[size];
        }
    };

    public VerifyEmailContract$Type$$Parcelable(VerifyEmailContract.Type type$$22) {
        this.type = type$$22;
    }

    @Override
    public VerifyEmailContract.Type getParcel() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(type, parcel, flags, new ParcelReferenceTracker());
    }

    /**
     * getIdFor returns -1 for a value not yet seen. In that case a new id is assigned and written,
     * followed by the enum name, or a null string for a null value. Otherwise only the existing id
     * is written.
     */
    public static void write(VerifyEmailContract.Type type$$2, Parcel parcel$$2, int flags, ParcelReferenceTracker parcelableReferenceTracker) {
        int identity$$2 = parcelableReferenceTracker.getIdFor(type$$2);
        if (identity$$2 != -1) {
            parcel$$2.writeInt(identity$$2);
        } else {
            parcel$$2.writeInt(parcelableReferenceTracker.assignId(type$$2));
            parcel$$2.writeString(type$$2 == null ? (String) null : type$$2.name());
        }
    }

    /**
     * Mirrors write: reads the id first. A known id that is still being built raises
     * ParcelInstanceLoopException; a finished one returns the cached instance.
     */
    public static VerifyEmailContract.Type read(Parcel parcel$$3, ParcelReferenceTracker parcelableReferenceTracker$$2) {
        int identity$$3 = parcel$$3.readInt();
        if (parcelableReferenceTracker$$2.containsId(identity$$3)) {
        if (parcelableReferenceTracker$$2.isInProgress(identity$$3)) {
        throw new ParcelInstanceLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
        return (VerifyEmailContract.Type) parcelableReferenceTracker$$2.getInstance(identity$$3);
        }
        } else {
        // Enum.valueOf throws IllegalArgumentException if the name matches no constant. The
        // result, even null, is stored under the id so later back-references resolve to it.
        String x = parcel$$3.readString();
        VerifyEmailContract.Type type$$1 = x == null ? (VerifyEmailContract.Type) null : Enum.valueOf(VerifyEmailContract.Type.class, x);
        parcelableReferenceTracker$$2.putInstance(identity$$3, type$$1);
        return type$$1;
        }
    }

    /**
     * No file descriptors are written, so no content flags are needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
