/*
 * Wraps a BellLoginResponse for Android parcels. write sends an id from the shared
 * IdentityCollection, then the validation token, the credentials array and the sections, passing
 * each credential and the sections to their own wrappers' static write with the same tracker; read
 * consumes the same sequence. Because one tracker runs through the whole graph, an object reached
 * twice, such as one BellCredentials in two slots, comes back as one shared instance.
 */
package com.zenlafen.bell.network.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BellLoginResponse$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.bell.network.model.BellLoginResponse> {

private com.zenlafen.bell.network.model.BellLoginResponse bellLoginResponse$$0;

    public BellLoginResponse$$Parcelable(com.zenlafen.bell.network.model.BellLoginResponse bellLoginResponse$$2) {
            bellLoginResponse$$0 = bellLoginResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A new tracker for each top-level write; ids are only meaningful within one parcel.
        write(bellLoginResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zenlafen.bell.network.model.BellLoginResponse bellLoginResponse$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection parcelIdentityReferenceTracker$$1) {
        int parcelReferenceId$$1 = parcelIdentityReferenceTracker$$1.getKey(bellLoginResponse$$1);
        // Already written in this parcel: emit only its id as a back-reference.
        if (parcelReferenceId$$1 != -1) {
            parcel$$3.writeInt(parcelReferenceId$$1);
        } else {
            parcel$$3.writeInt(parcelIdentityReferenceTracker$$1.put(bellLoginResponse$$1));
            parcel$$3.writeString(bellLoginResponse$$1.validationToken);
            // Arrays are prefixed by their length, or -1 for null, so null and empty stay
            // distinct: null writes -1, an empty array writes 0, and two credentials write 2
            // followed by two credential records.
            if (bellLoginResponse$$1.credentials == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(bellLoginResponse$$1.credentials.length);
                for (com.zenlafen.bell.network.model.BellCredentials bellCredentials$$4 : bellLoginResponse$$1.credentials) {
                    com.zenlafen.bell.network.model.BellCredentials$$Parcelable.write(bellCredentials$$4, parcel$$3, flags, parcelIdentityReferenceTracker$$1);
                }
            }
            // Sections follow the credentials and always go through BellSections$$Parcelable; read
            // must use the same order.
            com.zenlafen.bell.network.model.BellSections$$Parcelable.write(bellLoginResponse$$1.sections, parcel$$3, flags, parcelIdentityReferenceTracker$$1);
        }
        return;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flagged.
        return 0;
    }

    @Override
    public com.zenlafen.bell.network.model.BellLoginResponse getParcel() {
        return bellLoginResponse$$0;
    }

    /**
     * Android requires this static CREATOR to rebuild the wrapper from a parcel.
     */
    public static final android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellLoginResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellLoginResponse$$Parcelable>() {
    @Override
    public com.zenlafen.bell.network.model.BellLoginResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
        return new com.zenlafen.bell.network.model.BellLoginResponse$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.zenlafen.bell.network.model.BellLoginResponse$$Parcelable[] newArray(int size) {
        return new com.zenlafen.bell.network.model.BellLoginResponse$$Parcelable[size];
    }
    };

    public static com.zenlafen.bell.network.model.BellLoginResponse read(android.os.Parcel parcel$$4, IdentityCollection parcelIdentityReferenceTracker$$2) {
        int parcelReferenceId$$2 = parcel$$4.readInt();
        if (parcelIdentityReferenceTracker$$2.containsKey(parcelReferenceId$$2)) {
            // The id is known but still reserved, so the object is mid-read and this reference
            // forms a loop that cannot be resolved.
            if (parcelIdentityReferenceTracker$$2.isReserved(parcelReferenceId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zenlafen.bell.network.model.BellLoginResponse) parcelIdentityReferenceTracker$$2.get(parcelReferenceId$$2);
        } else {
            // Reserving the id and storing the new instance before reading fields lets a nested
            // reference resolve to this object instead of failing.
            int reservedId = parcelIdentityReferenceTracker$$2.reserve();
        	com.zenlafen.bell.network.model.BellLoginResponse bellLoginResponse$$3 = new com.zenlafen.bell.network.model.BellLoginResponse();
            parcelIdentityReferenceTracker$$2.put(reservedId, bellLoginResponse$$3);
            bellLoginResponse$$3.validationToken = parcel$$4.readString();
            int credentials$$1 = parcel$$4.readInt();
            com.zenlafen.bell.network.model.BellCredentials[] bellLoginResponse_credentials$$1;
            // Any negative count, not only -1, reads back as a null array.
            if (credentials$$1 < 0) {
                bellLoginResponse_credentials$$1 = null;
            } else {
                bellLoginResponse_credentials$$1 = new com.zenlafen.bell.network.model.BellCredentials[credentials$$1];
                // Each element is read with the same tracker, so repeated credentials resolve to
                // one instance.
                for (int credentials$$1$i = 0; credentials$$1$i < credentials$$1; credentials$$1$i++)
                    bellLoginResponse_credentials$$1[credentials$$1$i] = com.zenlafen.bell.network.model.BellCredentials$$Parcelable.read(parcel$$4, parcelIdentityReferenceTracker$$2);
            }
            bellLoginResponse$$3.credentials = bellLoginResponse_credentials$$1;
            bellLoginResponse$$3.sections = com.zenlafen.bell.network.model.BellSections$$Parcelable.read(parcel$$4, parcelIdentityReferenceTracker$$2);
            // Also registered under the parcel's own id, so later back-references return this
            // object.
            parcelIdentityReferenceTracker$$2.put(parcelReferenceId$$2, bellLoginResponse$$3);
            return bellLoginResponse$$3;
        }
    }

}
