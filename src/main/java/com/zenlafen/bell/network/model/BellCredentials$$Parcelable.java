/*
 * Wraps a BellCredentials for Android parcels with Parceler's identity tracking. write gives each
 * object an id in an IdentityCollection and sends either a bare back-reference id or the id plus
 * five strings; read mirrors this, building each object once and reusing it for later
 * back-references. BellLoginResponse$$Parcelable calls both static methods with its own tracker.
 */
package com.zenlafen.bell.network.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BellCredentials$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.bell.network.model.BellCredentials> {

private com.zenlafen.bell.network.model.BellCredentials bellCredentials$$0;

    public BellCredentials$$Parcelable(com.zenlafen.bell.network.model.BellCredentials bellCredentials$$2) {
            bellCredentials$$0 = bellCredentials$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // Each top-level write starts a fresh tracker, so ids only mean something within one
        // parcel.
        write(bellCredentials$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zenlafen.bell.network.model.BellCredentials bellCredentials$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection parcelIdentityReferenceTracker$$1) {
        // getKey yields -1 for an object not yet written with this tracker.
        int parcelReferenceId$$1 = parcelIdentityReferenceTracker$$1.getKey(bellCredentials$$1);
        if (parcelReferenceId$$1 != -1) {
            // Seen before: only the id goes out, so the same credentials in two array slots writes
            // the fields once and then just the id.
            parcel$$3.writeInt(parcelReferenceId$$1);
        } else {
            parcel$$3.writeInt(parcelIdentityReferenceTracker$$1.put(bellCredentials$$1));
            // This field order is the wire format; read must take the strings in exactly the same
            // order, and a null string is written as null.
            parcel$$3.writeString(bellCredentials$$1.password);
            parcel$$3.writeString(bellCredentials$$1.refreshTokenValidUntil);
            parcel$$3.writeString(bellCredentials$$1.organization);
            parcel$$3.writeString(bellCredentials$$1.username);
            parcel$$3.writeString(bellCredentials$$1.refreshToken);
        }
        return;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flagged in the contents.
        return 0;
    }

    @Override
    public com.zenlafen.bell.network.model.BellCredentials getParcel() {
        return bellCredentials$$0;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper from a parcel.
     */
    public static final android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellCredentials$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellCredentials$$Parcelable>() {
    @Override
    public com.zenlafen.bell.network.model.BellCredentials$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
        return new com.zenlafen.bell.network.model.BellCredentials$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.zenlafen.bell.network.model.BellCredentials$$Parcelable[] newArray(int size) {
        return new com.zenlafen.bell.network.model.BellCredentials$$Parcelable[size];
    }
    };

    public static com.zenlafen.bell.network.model.BellCredentials read(android.os.Parcel parcel$$4, IdentityCollection parcelIdentityReferenceTracker$$2) {
        int parcelReferenceId$$2 = parcel$$4.readInt();
        if (parcelIdentityReferenceTracker$$2.containsKey(parcelReferenceId$$2)) {
            // A reserved id belongs to an object still being read, so a reference back to it
            // cannot be resolved.
            if (parcelIdentityReferenceTracker$$2.isReserved(parcelReferenceId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zenlafen.bell.network.model.BellCredentials) parcelIdentityReferenceTracker$$2.get(parcelReferenceId$$2);
        } else {
            // Registering the new instance before its fields are read means a nested reference
            // finds a built object instead of a reserved slot.
            int reservedId = parcelIdentityReferenceTracker$$2.reserve();
        	com.zenlafen.bell.network.model.BellCredentials bellCredentials$$3 = new com.zenlafen.bell.network.model.BellCredentials();
            parcelIdentityReferenceTracker$$2.put(reservedId, bellCredentials$$3);
            bellCredentials$$3.password = parcel$$4.readString();
            bellCredentials$$3.refreshTokenValidUntil = parcel$$4.readString();
            bellCredentials$$3.organization = parcel$$4.readString();
            bellCredentials$$3.username = parcel$$4.readString();
            bellCredentials$$3.refreshToken = parcel$$4.readString();
            // Storing it under the id read from the parcel makes a later back-reference to that id
            // return this same object.
            parcelIdentityReferenceTracker$$2.put(parcelReferenceId$$2, bellCredentials$$3);
            return bellCredentials$$3;
        }
    }

}
