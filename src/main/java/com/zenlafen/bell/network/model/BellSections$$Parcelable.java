/*
 * Wraps a BellSections for Android parcels. After an identity id from the shared
 * IdentityCollection, write sends the tvAccounts array and then the internetAccounts array, each
 * as a length (or -1 for null) followed by every Account through Parcel.writeParcelable; read
 * takes the same sequence back. The accounts go through Android's own Parcelable mechanism, not
 * through the tracker. BellLoginResponse$$Parcelable calls write and read with its tracker.
 */
package com.zenlafen.bell.network.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BellSections$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.bell.network.model.BellSections> {

private com.zenlafen.bell.network.model.BellSections bellSections$$0;

    public BellSections$$Parcelable(com.zenlafen.bell.network.model.BellSections bellSections$$2) {
            bellSections$$0 = bellSections$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A fresh tracker for each top-level write.
        write(bellSections$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zenlafen.bell.network.model.BellSections bellSections$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection parcelIdentityReferenceTracker$$1) {
        int parcelReferenceId$$1 = parcelIdentityReferenceTracker$$1.getKey(bellSections$$1);
        // An id already in the tracker means these sections were written earlier in this parcel,
        // so only the id is sent.
        if (parcelReferenceId$$1 != -1) {
            parcel$$3.writeInt(parcelReferenceId$$1);
        } else {
            parcel$$3.writeInt(parcelIdentityReferenceTracker$$1.put(bellSections$$1));
            // tvAccounts come first and read expects that order: one TV account and null internet
            // accounts write 1, the account, then -1.
            if (bellSections$$1.tvAccounts == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(bellSections$$1.tvAccounts.length);
                for (Account account : bellSections$$1.tvAccounts) {
                    // writeParcelable records the Account's class name before its data, and
                    // readParcelable uses that name with the supplied class loader to find its
                    // creator.
                    parcel$$3.writeParcelable(account, flags);
                }
            }
            if (bellSections$$1.internetAccounts == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(bellSections$$1.internetAccounts.length);
                for (Account account : bellSections$$1.internetAccounts) {
                    parcel$$3.writeParcelable(account, flags);
                }
            }
        }
        return;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flagged.
        return 0;
    }

    @Override
    public com.zenlafen.bell.network.model.BellSections getParcel() {
        return bellSections$$0;
    }

    /**
     * Android requires this static CREATOR to rebuild the wrapper.
     */
    public static final android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellSections$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zenlafen.bell.network.model.BellSections$$Parcelable>() {
    @Override
    public com.zenlafen.bell.network.model.BellSections$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
        return new com.zenlafen.bell.network.model.BellSections$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.zenlafen.bell.network.model.BellSections$$Parcelable[] newArray(int size) {
        return new com.zenlafen.bell.network.model.BellSections$$Parcelable[size];
    }
    };

    public static com.zenlafen.bell.network.model.BellSections read(android.os.Parcel parcel$$4, IdentityCollection parcelIdentityReferenceTracker$$2) {
        int parcelReferenceId$$2 = parcel$$4.readInt();
        if (parcelIdentityReferenceTracker$$2.containsKey(parcelReferenceId$$2)) {
            // Still reserved means that object is being read further up, so a loop is reported
            // instead of returning a half-built value.
            if (parcelIdentityReferenceTracker$$2.isReserved(parcelReferenceId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zenlafen.bell.network.model.BellSections) parcelIdentityReferenceTracker$$2.get(parcelReferenceId$$2);
        } else {
            // The instance is registered under a reserved id before its arrays are read, using the
            // same identity scheme as the other wrappers.
            int reservedId = parcelIdentityReferenceTracker$$2.reserve();
        	com.zenlafen.bell.network.model.BellSections bellSections$$3 = new com.zenlafen.bell.network.model.BellSections();
            parcelIdentityReferenceTracker$$2.put(reservedId, bellSections$$3);
            int account$$1 = parcel$$4.readInt();
            Account[] bellSections_tvAccounts$$1;
            // A negative count means the array was null when it was written.
            if (account$$1 < 0) {
                bellSections_tvAccounts$$1 = null;
            } else {
                bellSections_tvAccounts$$1 = new Account[account$$1];
                // This wrapper's class loader is passed so the app's Account class can be found.
                for (int account$$1$i = 0; account$$1$i < account$$1; account$$1$i++)
                    bellSections_tvAccounts$$1[account$$1$i] = (Account)parcel$$4.readParcelable(com.zenlafen.bell.network.model.BellSections$$Parcelable.class.getClassLoader());
            }
            bellSections$$3.tvAccounts = bellSections_tvAccounts$$1;
            // The second count belongs to internetAccounts, matching the write order.
            int account$$2 = parcel$$4.readInt();
            Account[] bellSections_internetAccounts$$1;
            if (account$$2 < 0) {
                bellSections_internetAccounts$$1 = null;
            } else {
                bellSections_internetAccounts$$1 = new Account[account$$2];
                for (int account$$2$i = 0; account$$2$i < account$$2; account$$2$i++)
                    bellSections_internetAccounts$$1[account$$2$i] = (Account)parcel$$4.readParcelable(com.zenlafen.bell.network.model.BellSections$$Parcelable.class.getClassLoader());
            }
            bellSections$$3.internetAccounts = bellSections_internetAccounts$$1;
            // Registering under the parcel's id lets later back-references to these sections
            // return this object.
            parcelIdentityReferenceTracker$$2.put(parcelReferenceId$$2, bellSections$$3);
            return bellSections$$3;
        }
    }

}
