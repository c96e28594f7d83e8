/*
 * Wraps a Node.BackhaulType value so Android can pass it through a Parcel as an id followed by the
 * constant's name. The static read and write hold the format and take a shared IdentityCollection,
 * so a value already written to the same parcel is encoded as its id alone and read back as the
 * same instance. writeToParcel and CREATOR each start an empty registry for a top-level transfer.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.node.Node;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Node$BackhaulType$$Parcelable
    implements Parcelable, ParcelWrapper<Node.BackhaulType> {
    public Node.BackhaulType backhaulType;

    public static final Creator<Node$BackhaulType$$Parcelable> CREATOR
        = new Creator<Node$BackhaulType$$Parcelable>() {
        public Node$BackhaulType$$Parcelable
        createFromParcel(Parcel parcel) {
            return new Node$BackhaulType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Node$BackhaulType$$Parcelable[] newArray(int size) {
            return new Node$BackhaulType$$Parcelable[size];
        }
    };

    public Node$BackhaulType$$Parcelable(Node.BackhaulType backhaulType) {
        this.backhaulType = backhaulType;
    }

    public int describeContents() {
        return 0;
    }

    public Node.BackhaulType getParcel() {
        return this.backhaulType;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(backhaulType, parcel, flags, new IdentityCollection());
    }

    /**
     * A known id returns the earlier result, unless that id is still only reserved, which means an
     * instance reached back to one under construction; deserialization then stops. A new id is
     * followed by the name: a null string yields null, and a name with no matching constant makes
     * valueOf throw IllegalArgumentException.
     */
    public static Node.BackhaulType read(Parcel parcel, IdentityCollection registry) {
        int reserved = parcel.readInt();
        if (registry.containsKey(reserved)) {
            if (registry.isReserved(reserved)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Node.BackhaulType) registry.get(reserved);
            }
        } else {
            String n = parcel.readString();
            Node.BackhaulType nn = n == null ? null : Node.BackhaulType.valueOf(n);
            registry.put(reserved, nn);
            return nn;
        }
    }

    public static void write(
        Node.BackhaulType instance,
        Parcel parcel,
        int parcelableFlags,
        IdentityCollection registry) {
        // getKey gives -1 for a value not yet written. put then assigns the id that precedes the
        // name, so a second write of the same value with this registry emits only the id.
        int id = registry.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(registry.put(instance));
            Node.BackhaulType value = instance;
            parcel.writeString(value == null ? null : value.name());
        }
    }
}
