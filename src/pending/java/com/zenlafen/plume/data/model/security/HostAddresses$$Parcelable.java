/*
 * Turns a HostAddresses into an Android Parcel and builds it back, acting as its Parcelable
 * wrapper for Parceler. Six fields are written in a fixed order: blacklisted, autoBlocked,
 * autoBlockedHourlyCounts, blacklist, whitelist and whitelisted. read must consume them in that
 * same order. Nested HostAddress, DnsWebsite and AutoBlockedHourlyCounts objects go through their
 * own static write and read helpers, and each helper receives the same IdentityCollection, so the
 * whole object graph shares one id space. Every list is prefixed with its size, with -1 marking a
 * null list.
 */
package com.zenlafen.plume.data.model.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlafen.plume.data.model.entity.AutoBlockedHourlyCounts$$Parcelable;
import com.zenlafen.plume.data.model.entity.DnsWebsite$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HostAddresses$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.plume.data.model.security.HostAddresses> {
    /**
     * The wrapped instance; writeToParcel serializes it and getParcel hands it back.
     */
    public com.zenlafen.plume.data.model.security.HostAddresses hostAddresses$$0;

    public static final Parcelable.Creator<com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable> CREATOR = new Parcelable.Creator<com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable>() {
        @Override
        public com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable createFromParcel(Parcel parcel$Internal$$55) {
            // A new IdentityCollection per unmarshal keeps ids from one Parcel from clashing with
            // another.
            return new com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable(com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable.read(parcel$Internal$$55, new IdentityCollection()));
        }

        @Override
        public com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable[] newArray(int size) {
            return new com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable[size];
        }
    };

    public HostAddresses$$Parcelable(com.zenlafen.plume.data.model.security.HostAddresses hostAddresses$$2) {
        hostAddresses$$0 = hostAddresses$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$Internal$$56, int flags) {
        // Starts a fresh identity map for this top-level write; nested writes below reuse it.
        write(hostAddresses$$0, parcel$Internal$$56, flags, new IdentityCollection());
    }

    public static void write(com.zenlafen.plume.data.model.security.HostAddresses hostAddresses$$3, Parcel parcel$Internal$$57, int flags, IdentityCollection identityMap$Internal$$20) {
        // -1 means this HostAddresses has not been written through this map yet; a known id is
        // written alone in place of the fields.
        int identity$Internal$$20 = identityMap$Internal$$20.getKey(hostAddresses$$3);
        if (identity$Internal$$20 != -1) {
            parcel$Internal$$57.writeInt(identity$Internal$$20);
        } else {
            // The id returned by put is written first, so read can register the rebuilt object
            // under the same number.
            parcel$Internal$$57.writeInt(identityMap$Internal$$20.put(hostAddresses$$3));
            // A null list is written as size -1, while an empty one writes 0, so read can tell
            // them apart.
            if (hostAddresses$$3.blacklisted == null) {
                parcel$Internal$$57.writeInt(-1);
            } else {
                parcel$Internal$$57.writeInt(hostAddresses$$3.blacklisted.size());
                for (com.zenlafen.plume.data.model.security.HostAddress hostAddress : hostAddresses$$3.blacklisted) {
                    // Each HostAddress is written with the shared identity map rather than a new
                    // one.
                    HostAddress$$Parcelable.write(hostAddress, parcel$Internal$$57, flags, identityMap$Internal$$20);
                }
            }
            if (hostAddresses$$3.autoBlocked == null) {
                parcel$Internal$$57.writeInt(-1);
            } else {
                parcel$Internal$$57.writeInt(hostAddresses$$3.autoBlocked.size());
                for (com.zenlafen.plume.data.model.entity.DnsWebsite dnsWebsite : hostAddresses$$3.autoBlocked) {
                    DnsWebsite$$Parcelable.write(dnsWebsite, parcel$Internal$$57, flags, identityMap$Internal$$20);
                }
            }
            // A single nested object rather than a list, so there is no size prefix; it must stay
            // between autoBlocked and blacklist to match read.
            AutoBlockedHourlyCounts$$Parcelable.write(hostAddresses$$3.autoBlockedHourlyCounts, parcel$Internal$$57, flags, identityMap$Internal$$20);
            if (hostAddresses$$3.blacklist == null) {
                parcel$Internal$$57.writeInt(-1);
            } else {
                parcel$Internal$$57.writeInt(hostAddresses$$3.blacklist.size());
                // Plain strings go through writeString, which also accepts null elements, and
                // readString restores them as null.
                for (java.lang.String string$Internal$$14 : hostAddresses$$3.blacklist) {
                    parcel$Internal$$57.writeString(string$Internal$$14);
                }
            }
            if (hostAddresses$$3.whitelist == null) {
                parcel$Internal$$57.writeInt(-1);
            } else {
                parcel$Internal$$57.writeInt(hostAddresses$$3.whitelist.size());
                for (java.lang.String string$Internal$$15 : hostAddresses$$3.whitelist) {
                    parcel$Internal$$57.writeString(string$Internal$$15);
                }
            }
            // whitelisted is the last field; read finishes with it in the same position.
            if (hostAddresses$$3.whitelisted == null) {
                parcel$Internal$$57.writeInt(-1);
            } else {
                parcel$Internal$$57.writeInt(hostAddresses$$3.whitelisted.size());
                for (com.zenlafen.plume.data.model.security.HostAddress hostAddress : hostAddresses$$3.whitelisted) {
                    HostAddress$$Parcelable.write(hostAddress, parcel$Internal$$57, flags, identityMap$Internal$$20);
                }
            }
        }
    }

    public static com.zenlafen.plume.data.model.security.HostAddresses read(Parcel parcel$Internal$$58, IdentityCollection identityMap$Internal$$21) {
        // The first int is the identity id that write placed ahead of the fields.
        int identity$Internal$$21 = parcel$Internal$$58.readInt();
        if (identityMap$Internal$$21.containsKey(identity$Internal$$21)) {
            // When isReserved() holds for this id, reading stops with ParcelerRuntimeException instead
            // of returning the stored object.
            if (identityMap$Internal$$21.isReserved(identity$Internal$$21)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zenlafen.plume.data.model.security.HostAddresses) identityMap$Internal$$21.get(identity$Internal$$21);
        }
        // reserve a slot for the instance while its fields are being read
        int reservation$Internal$$21 = identityMap$Internal$$21.reserve();
        com.zenlafen.plume.data.model.security.HostAddresses hostAddresses$$1 = new com.zenlafen.plume.data.model.security.HostAddresses();
        // The new instance fills the reserved slot before any nested read runs; it is filed under
        // its Parcel id only at the end.
        identityMap$Internal$$21.put(reservation$Internal$$21, hostAddresses$$1);
        // The size prefix drives the loop: for example, 3 means three HostAddress records follow,
        // -1 yields null, and 0 yields an empty list.
        int size$Internal$$26 = parcel$Internal$$58.readInt();
        java.util.ArrayList<com.zenlafen.plume.data.model.security.HostAddress> list$Internal$$26;
        if (size$Internal$$26 < 0) {
            list$Internal$$26 = null;
        } else {
            // The list is presized to the count read, so adding the elements never has to grow it.
            list$Internal$$26 = new java.util.ArrayList<com.zenlafen.plume.data.model.security.HostAddress>(size$Internal$$26);
            for (int i$Internal$$26 = 0; i$Internal$$26 < size$Internal$$26; i$Internal$$26++) {
                // Nested reads share this identity map, matching how write passed it to each
                // element.
                list$Internal$$26.add(HostAddress$$Parcelable.read(parcel$Internal$$58, identityMap$Internal$$21));
            }
        }
        hostAddresses$$1.blacklisted = list$Internal$$26;
        int size$Internal$$27 = parcel$Internal$$58.readInt();
        java.util.ArrayList<com.zenlafen.plume.data.model.entity.DnsWebsite> list$Internal$$27;
        if (size$Internal$$27 < 0) {
            list$Internal$$27 = null;
        } else {
            list$Internal$$27 = new java.util.ArrayList<com.zenlafen.plume.data.model.entity.DnsWebsite>(size$Internal$$27);
            for (int i$Internal$$27 = 0; i$Internal$$27 < size$Internal$$27; i$Internal$$27++) {
                list$Internal$$27.add(DnsWebsite$$Parcelable.read(parcel$Internal$$58, identityMap$Internal$$21));
            }
        }
        hostAddresses$$1.autoBlocked = list$Internal$$27;
        // Read at the same point in the sequence where write placed it, with no size prefix.
        hostAddresses$$1.autoBlockedHourlyCounts = AutoBlockedHourlyCounts$$Parcelable.read(parcel$Internal$$58, identityMap$Internal$$21);
        int size$Internal$$28 = parcel$Internal$$58.readInt();
        java.util.ArrayList<java.lang.String> list$Internal$$28;
        if (size$Internal$$28 < 0) {
            list$Internal$$28 = null;
        } else {
            list$Internal$$28 = new java.util.ArrayList<java.lang.String>(size$Internal$$28);
            for (int i$Internal$$28 = 0; i$Internal$$28 < size$Internal$$28; i$Internal$$28++) {
                // Each element is read back with readString, mirroring the writeString loop in
                // write.
                list$Internal$$28.add(parcel$Internal$$58.readString());
            }
        }
        hostAddresses$$1.blacklist = list$Internal$$28;
        int size$Internal$$29 = parcel$Internal$$58.readInt();
        java.util.ArrayList<java.lang.String> list$Internal$$29;
        if (size$Internal$$29 < 0) {
            list$Internal$$29 = null;
        } else {
            list$Internal$$29 = new java.util.ArrayList<java.lang.String>(size$Internal$$29);
            for (int i$Internal$$29 = 0; i$Internal$$29 < size$Internal$$29; i$Internal$$29++) {
                list$Internal$$29.add(parcel$Internal$$58.readString());
            }
        }
        hostAddresses$$1.whitelist = list$Internal$$29;
        int size$Internal$$30 = parcel$Internal$$58.readInt();
        java.util.ArrayList<com.zenlafen.plume.data.model.security.HostAddress> list$Internal$$30;
        if (size$Internal$$30 < 0) {
            list$Internal$$30 = null;
        } else {
            list$Internal$$30 = new java.util.ArrayList<com.zenlafen.plume.data.model.security.HostAddress>(size$Internal$$30);
            for (int i$Internal$$30 = 0; i$Internal$$30 < size$Internal$$30; i$Internal$$30++) {
                // Last field; its records are read with the same shared map as blacklisted.
                list$Internal$$30.add(HostAddress$$Parcelable.read(parcel$Internal$$58, identityMap$Internal$$21));
            }
        }
        hostAddresses$$1.whitelisted = list$Internal$$30;
        // Files the finished object under its Parcel id for any later reference by that id.
        identityMap$Internal$$21.put(identity$Internal$$21, hostAddresses$$1);
        return hostAddresses$$1;
    }

    @Override
    public com.zenlafen.plume.data.model.security.HostAddresses getParcel() {
        return hostAddresses$$0;
    }
}
