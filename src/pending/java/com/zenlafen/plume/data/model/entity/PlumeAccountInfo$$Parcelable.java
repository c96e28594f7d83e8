/*
 * Lets a PlumeAccountInfo travel in an Android Parcel, using Parceler's IdentityCollection to give
 * each instance an integer identity. write emits that identity and then six strings: account id,
 * residential gateway id, reason, location id, customer id and access token. read builds a new
 * instance from the same six strings in the same order, or returns the instance already known for
 * a repeated identity. writeToParcel and CREATOR each start with a new tracker, so identities are
 * shared only within one write or read pass.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlumeAccountInfo$$Parcelable implements Parcelable, ParcelWrapper<PlumeAccountInfo> {

    private PlumeAccountInfo plumeAccountInfo;

    public PlumeAccountInfo$$Parcelable(PlumeAccountInfo accountInfo) {
        plumeAccountInfo = accountInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(plumeAccountInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(PlumeAccountInfo accountInfo, Parcel parcel, int flags, IdentityCollection parcelidentityreferencetracker) {
        // A result of -1 means the tracker has not seen this object. Any other result means the
        // instance was written earlier, so only its identity is emitted.
        int identity = parcelidentityreferencetracker.getKey(accountInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelidentityreferencetracker.put(accountInfo));
            // The six strings must stay in this order because read assigns them positionally; a
            // null field is written as a null string and reads back as null.
            parcel.writeString(accountInfo.accountId);
            parcel.writeString(accountInfo.residentialGatewayId);
            parcel.writeString(accountInfo.reason);
            parcel.writeString(accountInfo.locationId);
            parcel.writeString(accountInfo.customerId);
            parcel.writeString(accountInfo.accessToken);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PlumeAccountInfo getParcel() {
        return plumeAccountInfo;
    }

    public static final Parcelable.Creator<PlumeAccountInfo$$Parcelable> CREATOR = new Parcelable.Creator<PlumeAccountInfo$$Parcelable>() {

                @Override
                public PlumeAccountInfo$$Parcelable createFromParcel(Parcel parcel) {
                    return new PlumeAccountInfo$$Parcelable(read(parcel, new IdentityCollection()));
                }

                @Override
                public PlumeAccountInfo$$Parcelable[] newArray(int size) {
                    return new PlumeAccountInfo$$Parcelable[size];
                }

            };

    /**
     * The first int is always the identity. A known, completed identity returns the stored
     * instance without consuming further data.
     */
    public static PlumeAccountInfo read(Parcel parcel, IdentityCollection parcelidentityreferencetracker) {
        int identity = parcel.readInt();
        if (parcelidentityreferencetracker.containsKey(identity)) {
            // A reserved identity belongs to an instance whose fields are still being read, so
            // returning it would hand out a partly built object.
            if (parcelidentityreferencetracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlumeAccountInfo)parcelidentityreferencetracker.get(identity);
        }
        // The new instance is stored under the reserved id before its fields are read, so nested
        // reads sharing this tracker can see it.
        int id = parcelidentityreferencetracker.reserve();
        PlumeAccountInfo accountInfo = new PlumeAccountInfo();
        parcelidentityreferencetracker.put(id, accountInfo);
        accountInfo.accountId = parcel.readString();
        accountInfo.residentialGatewayId = parcel.readString();
        accountInfo.reason = parcel.readString();
        accountInfo.locationId = parcel.readString();
        accountInfo.customerId = parcel.readString();
        accountInfo.accessToken = parcel.readString();
        // Stores the finished instance under the identity from the parcel, so later occurrences of
        // that identity in the same parcel resolve to this object.
        parcelidentityreferencetracker.put(identity, accountInfo);
        return accountInfo;
    }
}
