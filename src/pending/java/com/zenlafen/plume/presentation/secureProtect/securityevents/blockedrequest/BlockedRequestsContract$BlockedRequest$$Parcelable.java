/*
 * Writes a BlockedRequest into an Android Parcel and rebuilds it from one, following the Parceler
 * wrapper pattern: the wrapper holds one instance, CREATOR rebuilds it through read, and
 * writeToParcel delegates to write. write and read must handle the fields in exactly the same
 * order, because the parcel carries bare values without names. One IdentityCollection is shared
 * down each call chain, including the nested DnsWebsite and UserDevice writers and readers, so an
 * instance reached twice is stored once and afterwards only referenced by its key.
 */
package com.zenlafen.plume.presentation.secureProtect.securityevents.blockedrequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlafen.plume.data.model.entity.DnsWebsite$$Parcelable;
import com.zenlafen.plume.data.model.entity.SecurityPolicy;
import com.zenlafen.plume.data.model.entity.UserDevice$$Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BlockedRequestsContract$BlockedRequest$$Parcelable implements Parcelable, ParcelWrapper<BlockedRequestsContract$BlockedRequest> {
    public BlockedRequestsContract$BlockedRequest blockedRequest$$0;
    public static final Parcelable.Creator<BlockedRequestsContract$BlockedRequest$$Parcelable> CREATOR = new Creator<BlockedRequestsContract$BlockedRequest$$Parcelable>() {
        @Override
        public BlockedRequestsContract$BlockedRequest$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level read mirrors the fresh one writeToParcel
            // starts with, so keys found in the parcel line up with the ones written.
            return new BlockedRequestsContract$BlockedRequest$$Parcelable(BlockedRequestsContract$BlockedRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BlockedRequestsContract$BlockedRequest$$Parcelable[] newArray(int size) {
            return new BlockedRequestsContract$BlockedRequest$$Parcelable[size];
        }
    };

    public BlockedRequestsContract$BlockedRequest$$Parcelable(BlockedRequestsContract$BlockedRequest blockedRequest) {
        this.blockedRequest$$0 = blockedRequest;
    }

    @Override
    public BlockedRequestsContract$BlockedRequest getParcel() {
        return this.blockedRequest$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.blockedRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(BlockedRequestsContract$BlockedRequest blockedRequest, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey gives -1 when this instance has not been written yet in this pass; any other
        // value is the key it got earlier.
        int identityHashCode = identity.getKey(blockedRequest);
        if (identityHashCode != -1) {
            // Already written: only a back reference is stored
            parcel.writeInt(identityHashCode);
            return;
        }
        // The key goes first so read can tell a full record from a back reference and register the
        // instance under that key.
        parcel.writeInt(identity.put(blockedRequest));
        // Date travels through Java serialization, which is why read casts the result of
        // readSerializable back to Date.
        parcel.writeSerializable(blockedRequest.timeStamp);
        DnsWebsite$$Parcelable.write(blockedRequest.dnsWebsite, parcel, flags, identity);
        parcel.writeString(blockedRequest.locationId);
        SecurityPolicy.BlockType blockType = blockedRequest.blockType;
        // The enum is stored as its constant name, with null written as a null string; read maps
        // it back with Enum.valueOf, so renaming a constant breaks parcels written under the old
        // name.
        parcel.writeString(blockType == null ? null : blockType.name());
        parcel.writeString(blockedRequest.siteName);
        parcel.writeString(blockedRequest.personId);
        UserDevice$$Parcelable.write(blockedRequest.userDevice, parcel, flags, identity);
        parcel.writeInt(blockedRequest.id);
        parcel.writeString(blockedRequest.deviceId);
    }

    public static BlockedRequestsContract$BlockedRequest read(Parcel parcel, IdentityCollection identity) {
        SecurityPolicy.BlockType blockType;
        int identityHashCode = parcel.readInt();
        // An unseen key means the full field data follows; a seen key means the writer stored only
        // a back reference.
        if (!identity.containsKey(identityHashCode)) {
            // The empty instance is registered in a reserved slot before any field is read, so the
            // nested readers sharing this identity collection already have it recorded.
            int reservation = identity.reserve();
            BlockedRequestsContract$BlockedRequest blockedRequest = new BlockedRequestsContract$BlockedRequest();
            identity.put(reservation, blockedRequest);
            blockedRequest.timeStamp = (Date) parcel.readSerializable();
            blockedRequest.dnsWebsite = DnsWebsite$$Parcelable.read(parcel, identity);
            blockedRequest.locationId = parcel.readString();
            String readString = parcel.readString();
            if (readString == null) {
                blockType = null;
            } else {
                blockType = Enum.valueOf(SecurityPolicy.BlockType.class, readString);
            }
            blockedRequest.blockType = blockType;
            blockedRequest.siteName = parcel.readString();
            blockedRequest.personId = parcel.readString();
            blockedRequest.userDevice = UserDevice$$Parcelable.read(parcel, identity);
            blockedRequest.id = parcel.readInt();
            blockedRequest.deviceId = parcel.readString();
            // Also stored under the key taken from the parcel, so later back references to that
            // key return this same instance.
            identity.put(identityHashCode, blockedRequest);
            return blockedRequest;
        } else if (!identity.isReserved(identityHashCode)) {
            return (BlockedRequestsContract$BlockedRequest) identity.get(identityHashCode);
        } else {
            // Key seen but still only reserved: an instance is referenced while it is still being
            // built, which this reader cannot resolve, so reading stops with an exception.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }
}
