/*
 * Wraps a BellOrganizationType for Android parcels by writing an identity id and the constant's
 * name, then rebuilding the constant with Enum.valueOf on read. Ids come from an
 * IdentityCollection, so a repeated value can be sent as a bare back-reference. Unlike the object
 * wrappers, read has no reserve step, because a constant is looked up in one step and holds no
 * nested references to read.
 */
package com.zenlafen.bell.network.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BellOrganizationType$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.bell.network.model.BellOrganizationType> {

private com.zenlafen.bell.network.model.BellOrganizationType bellOrganizationType$$0;

    public BellOrganizationType$$Parcelable(com.zenlafen.bell.network.model.BellOrganizationType bellOrganizationType$$2) {
            bellOrganizationType$$0 = bellOrganizationType$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(bellOrganizationType$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zenlafen.bell.network.model.BellOrganizationType bellOrganizationType$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection parcelIdentityReferenceTracker$$1) {
        int parcelReferenceId$$1 = parcelIdentityReferenceTracker$$1.getKey(bellOrganizationType$$1);
        // Already seen in this parcel: write only the id.
        if (parcelReferenceId$$1 != -1) {
            parcel$$3.writeInt(parcelReferenceId$$1);
        } else {
            parcel$$3.writeInt(parcelIdentityReferenceTracker$$1.put(bellOrganizationType$$1));
            // A null constant is written as a null string, and read turns that back into null.
            parcel$$3.writeString(bellOrganizationType$$1 == null ? null : bellOrganizationType$$1.name());
        }
        return;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flagged.
        return 0;
    }

    @Override
    public com.zenlafen.bell.network.model.BellOrganizationType getParcel() {
        return bellOrganizationType$$0;
    }

    /**
     * Android requires this static CREATOR; each read starts with an empty tracker.
     */
    public static final android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellOrganizationType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellOrganizationType$$Parcelable>() {
    @Override
    public com.zenlafen.bell.network.model.BellOrganizationType$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
        return new com.zenlafen.bell.network.model.BellOrganizationType$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.zenlafen.bell.network.model.BellOrganizationType$$Parcelable[] newArray(int size) {
        return new com.zenlafen.bell.network.model.BellOrganizationType$$Parcelable[size];
    }
    };

    public static com.zenlafen.bell.network.model.BellOrganizationType read(android.os.Parcel parcel$$4, IdentityCollection parcelIdentityReferenceTracker$$2) {
        int parcelReferenceId$$2 = parcel$$4.readInt();
        if (parcelIdentityReferenceTracker$$2.containsKey(parcelReferenceId$$2)) {
            // A reserved entry under this id is treated as a reference loop and stops the read.
            if (parcelIdentityReferenceTracker$$2.isReserved(parcelReferenceId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zenlafen.bell.network.model.BellOrganizationType) parcelIdentityReferenceTracker$$2.get(parcelReferenceId$$2);
        } else {
            com.zenlafen.bell.network.model.BellOrganizationType bellOrganizationType$$3;
            java.lang.String name$$1 = parcel$$4.readString();
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
            bellOrganizationType$$3 = name$$1 == null ? null : Enum.valueOf(com.zenlafen.bell.network.model.BellOrganizationType.class, name$$1);
            // Stored under the parcel's id, so a later back-reference yields the same constant,
            // including null.
            parcelIdentityReferenceTracker$$2.put(parcelReferenceId$$2, bellOrganizationType$$3);
            return bellOrganizationType$$3;
        }
    }

}
