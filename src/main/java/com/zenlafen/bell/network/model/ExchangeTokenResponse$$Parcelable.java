/*
 * Wraps an ExchangeTokenResponse for Android parcels. write sends an identity id from an
 * IdentityCollection and, on a first occurrence, the accounts array as a length (or -1 for null)
 * followed by each Account through writeParcelable; read consumes the same layout. The tracker
 * turns a repeated response into a bare id, and on read a reserved id that appears again is
 * reported as a loop.
 */
package com.zenlafen.bell.network.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExchangeTokenResponse$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.bell.network.model.ExchangeTokenResponse> {

private com.zenlafen.bell.network.model.ExchangeTokenResponse exchangeTokenResponse$$0;

    public ExchangeTokenResponse$$Parcelable(com.zenlafen.bell.network.model.ExchangeTokenResponse exchangeTokenResponse$$2) {
            exchangeTokenResponse$$0 = exchangeTokenResponse$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A new tracker for each top-level write.
        write(exchangeTokenResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zenlafen.bell.network.model.ExchangeTokenResponse exchangeTokenResponse$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection parcelIdentityReferenceTracker$$1) {
        int parcelReferenceId$$1 = parcelIdentityReferenceTracker$$1.getKey(exchangeTokenResponse$$1);
        // Seen before: write the id only.
        if (parcelReferenceId$$1 != -1) {
            parcel$$3.writeInt(parcelReferenceId$$1);
        } else {
            parcel$$3.writeInt(parcelIdentityReferenceTracker$$1.put(exchangeTokenResponse$$1));
            // Null writes -1, and an empty array writes 0 and reads back as an empty array; for
            // example, three accounts write 3 and then three Account records.
            if (exchangeTokenResponse$$1.accounts == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(exchangeTokenResponse$$1.accounts.length);
                for (Account account : exchangeTokenResponse$$1.accounts) {
                    // writeParcelable writes the class name ahead of the Account's data so
                    // readParcelable can find its creator.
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
    public com.zenlafen.bell.network.model.ExchangeTokenResponse getParcel() {
        return exchangeTokenResponse$$0;
    }

    /**
     * Android locates this static CREATOR to rebuild the wrapper, and each createFromParcel starts
     * from an empty tracker.
     */
    public static final android.os.Parcelable.Creator<com.zenlafen.bell.network.model.ExchangeTokenResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zenlafen.bell.network.model.ExchangeTokenResponse$$Parcelable>() {
    @Override
    public com.zenlafen.bell.network.model.ExchangeTokenResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
        return new com.zenlafen.bell.network.model.ExchangeTokenResponse$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.zenlafen.bell.network.model.ExchangeTokenResponse$$Parcelable[] newArray(int size) {
        return new com.zenlafen.bell.network.model.ExchangeTokenResponse$$Parcelable[size];
    }
    };

    public static com.zenlafen.bell.network.model.ExchangeTokenResponse read(android.os.Parcel parcel$$4, IdentityCollection parcelIdentityReferenceTracker$$2) {
        int parcelReferenceId$$2 = parcel$$4.readInt();
        if (parcelIdentityReferenceTracker$$2.containsKey(parcelReferenceId$$2)) {
            // A reserved id marks an object still being read, so a reference back to it stops the
            // read.
            if (parcelIdentityReferenceTracker$$2.isReserved(parcelReferenceId$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zenlafen.bell.network.model.ExchangeTokenResponse) parcelIdentityReferenceTracker$$2.get(parcelReferenceId$$2);
        } else {
            // The instance is reserved, created and registered before the array is read, so nested
            // references find a built object.
            int reservedId = parcelIdentityReferenceTracker$$2.reserve();
        	com.zenlafen.bell.network.model.ExchangeTokenResponse exchangeTokenResponse$$3 = new com.zenlafen.bell.network.model.ExchangeTokenResponse();
            parcelIdentityReferenceTracker$$2.put(reservedId, exchangeTokenResponse$$3);
            int account$$1 = parcel$$4.readInt();
            Account[] exchangeTokenResponse_accounts$$1;
            // Any negative count restores a null array.
            if (account$$1 < 0) {
                exchangeTokenResponse_accounts$$1 = null;
            } else {
                exchangeTokenResponse_accounts$$1 = new Account[account$$1];
                // Each Account is read with this wrapper's class loader, in the order it was
                // written.
                for (int account$$1$i = 0; account$$1$i < account$$1; account$$1$i++)
                    exchangeTokenResponse_accounts$$1[account$$1$i] = (Account)parcel$$4.readParcelable(com.zenlafen.bell.network.model.ExchangeTokenResponse$$Parcelable.class.getClassLoader());
            }
            exchangeTokenResponse$$3.accounts = exchangeTokenResponse_accounts$$1;
            // Registered again under the parcel's id for later back-references.
            parcelIdentityReferenceTracker$$2.put(parcelReferenceId$$2, exchangeTokenResponse$$3);
            return exchangeTokenResponse$$3;
        }
    }

}
