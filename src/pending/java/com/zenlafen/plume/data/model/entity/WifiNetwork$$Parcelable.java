/*
 * Turns a WifiNetwork into an Android Parcel and builds it back, acting as its Parcelable wrapper
 * for Parceler. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the
 * static write and read methods. Those methods tag every object with an integer id, so an instance
 * seen before is sent as that id alone. write and read must visit the fields in exactly the same
 * order, because the Parcel stores no field names. The keys list carries a size prefix, with -1
 * standing for null.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WifiNetwork$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.plume.data.model.entity.WifiNetwork> {
    /**
     * The wrapped instance, set by the constructor; writeToParcel serializes it and getParcel
     * returns it.
     */
    public com.zenlafen.plume.data.model.entity.WifiNetwork wifiNetwork$$0;

    public static final Parcelable.Creator<com.zenlafen.plume.data.model.entity.WifiNetwork$$Parcelable> CREATOR = new Parcelable.Creator<com.zenlafen.plume.data.model.entity.WifiNetwork$$Parcelable>() {
        @Override
        public com.zenlafen.plume.data.model.entity.WifiNetwork$$Parcelable createFromParcel(Parcel parcel$Internal$$46) {
            // Each unmarshalled wrapper gets its own identity map, so ids are matched only within
            // this one Parcel.
            return new com.zenlafen.plume.data.model.entity.WifiNetwork$$Parcelable(com.zenlafen.plume.data.model.entity.WifiNetwork$$Parcelable.read(parcel$Internal$$46, new IdentityCollection()));
        }

        @Override
        public com.zenlafen.plume.data.model.entity.WifiNetwork$$Parcelable[] newArray(int size) {
            return new com.zenlafen.plume.data.model.entity.WifiNetwork$$Parcelable[size];
        }
    };

    public WifiNetwork$$Parcelable(com.zenlafen.plume.data.model.entity.WifiNetwork wifiNetwork$$2) {
        wifiNetwork$$0 = wifiNetwork$$2;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$Internal$$47, int flags) {
        write(wifiNetwork$$0, parcel$Internal$$47, flags, new IdentityCollection());
    }

    public static void write(com.zenlafen.plume.data.model.entity.WifiNetwork wifiNetwork$$3, Parcel parcel$Internal$$48, int flags, IdentityCollection identityMap$Internal$$16) {
        // getKey returns -1 for an object this map has not seen; any other value means the
        // instance is already in the Parcel, so only its id is written and it is not serialized
        // twice.
        int identity$Internal$$16 = identityMap$Internal$$16.getKey(wifiNetwork$$3);
        if (identity$Internal$$16 != -1) {
            parcel$Internal$$48.writeInt(identity$Internal$$16);
        } else {
            // put registers the object and returns its new id, which goes ahead of the fields so
            // read can find it again.
            parcel$Internal$$48.writeInt(identityMap$Internal$$16.put(wifiNetwork$$3));

            parcel$Internal$$48.writeString(wifiNetwork$$3.createdAt);

            parcel$Internal$$48.writeString(wifiNetwork$$3.encryption);

            parcel$Internal$$48.writeString(wifiNetwork$$3.locationId);
            // A null list is encoded as size -1 so read restores null rather than an empty list;
            // an empty list writes 0.
            if (wifiNetwork$$3.keys == null) {
                parcel$Internal$$48.writeInt(-1);
            } else {
                parcel$Internal$$48.writeInt(wifiNetwork$$3.keys.size());
                for (com.zenlafen.plume.data.model.entity.Password password : wifiNetwork$$3.keys) {
                    // writeParcelable also records each Password's class, which is why read needs
                    // a class loader.
                    parcel$Internal$$48.writeParcelable(password, flags);
                }
            }
            // Booleans travel as ints: 1 for true and 0 for false.
            parcel$Internal$$48.writeInt(wifiNetwork$$3.privateMode ? 1 : 0);

            parcel$Internal$$48.writeString(wifiNetwork$$3.customerId);

            parcel$Internal$$48.writeString(wifiNetwork$$3.id);

            parcel$Internal$$48.writeString(wifiNetwork$$3.encryptionKey);

            parcel$Internal$$48.writeString(wifiNetwork$$3.ssid);

            parcel$Internal$$48.writeString(wifiNetwork$$3.updatedAt);
        }
    }

    public static com.zenlafen.plume.data.model.entity.WifiNetwork read(Parcel parcel$Internal$$49, IdentityCollection identityMap$Internal$$17) {
        int identity$Internal$$17 = parcel$Internal$$49.readInt();
        // If the id is already known, the object was read earlier from this Parcel; a reserved id
        // means it is still half built, which is an unresolvable loop.
        if (identityMap$Internal$$17.containsKey(identity$Internal$$17)) {
            if (identityMap$Internal$$17.isReserved(identity$Internal$$17)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zenlafen.plume.data.model.entity.WifiNetwork) identityMap$Internal$$17.get(identity$Internal$$17);
        }
        // reserve a slot for the instance while its fields are being read
        int reservation$Internal$$17 = identityMap$Internal$$17.reserve();
        com.zenlafen.plume.data.model.entity.WifiNetwork wifiNetwork$$1 = new com.zenlafen.plume.data.model.entity.WifiNetwork();
        // The empty instance fills the reserved slot at once; it is filed under the id from the
        // Parcel only after all its fields are set.
        identityMap$Internal$$17.put(reservation$Internal$$17, wifiNetwork$$1);
        wifiNetwork$$1.createdAt = parcel$Internal$$49.readString();

        wifiNetwork$$1.encryption = parcel$Internal$$49.readString();

        wifiNetwork$$1.locationId = parcel$Internal$$49.readString();
        // The size prefix picks the case: a negative value restores null, and a value such as 2
        // reads exactly two Password entries.
        int size$Internal$$22 = parcel$Internal$$49.readInt();
        ArrayList<com.zenlafen.plume.data.model.entity.Password> list$Internal$$22;
        if (size$Internal$$22 < 0) {
            list$Internal$$22 = null;
        } else {
            list$Internal$$22 = new ArrayList<com.zenlafen.plume.data.model.entity.Password>(size$Internal$$22);
            for (int i$Internal$$22 = 0; i$Internal$$22 < size$Internal$$22; i$Internal$$22++) {
                list$Internal$$22.add((Password) parcel$Internal$$49.readParcelable(WifiNetwork$$Parcelable.class.getClassLoader()));
            }
        }
        wifiNetwork$$1.keys = list$Internal$$22;
        // Only 1 counts as true; any other int gives false.
        wifiNetwork$$1.privateMode = parcel$Internal$$49.readInt() == 1;

        wifiNetwork$$1.customerId = parcel$Internal$$49.readString();

        wifiNetwork$$1.id = parcel$Internal$$49.readString();

        wifiNetwork$$1.encryptionKey = parcel$Internal$$49.readString();

        wifiNetwork$$1.ssid = parcel$Internal$$49.readString();

        wifiNetwork$$1.updatedAt = parcel$Internal$$49.readString();
        // Files the finished object under the Parcel id, so a later record that carries only this
        // id returns the same instance.
        identityMap$Internal$$17.put(identity$Internal$$17, wifiNetwork$$1);
        return wifiNetwork$$1;
    }

    @Override
    public com.zenlafen.plume.data.model.entity.WifiNetwork getParcel() {
        return wifiNetwork$$0;
    }
}
