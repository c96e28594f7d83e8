/*
 * Converts a NodeFwInfo to and from a Parcel as an id followed by three strings: the state's
 * constant name, nodeId and firmware, in that order on both sides. The static read and write share
 * an IdentityCollection, so an instance met twice in one parcel is written once and read back as
 * the same object. writeToParcel and CREATOR begin with an empty registry.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NodeFwInfo$$Parcelable
    implements Parcelable, ParcelWrapper<NodeFwInfo> {
    public NodeFwInfo nodeFwInfo;

    public static final Creator<NodeFwInfo$$Parcelable> CREATOR
        = new Creator<NodeFwInfo$$Parcelable>() {
        public NodeFwInfo$$Parcelable
        createFromParcel(Parcel parcel) {
            return new NodeFwInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NodeFwInfo$$Parcelable[] newArray(int size) {
            return new NodeFwInfo$$Parcelable[size];
        }
    };

    public NodeFwInfo$$Parcelable(NodeFwInfo nodeFwInfo) {
        this.nodeFwInfo = nodeFwInfo;
    }

    public int describeContents() {
        return 0;
    }

    public NodeFwInfo getParcel() {
        return this.nodeFwInfo;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(nodeFwInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * A known id returns the instance already built, and an id that is still only reserved stops
     * deserialization with an exception. Otherwise the new instance is stored under a reserved
     * key, filled field by field, and then stored under the parcel's id.
     */
    public static NodeFwInfo read(Parcel parcel, IdentityCollection deserializationRegistry) {
        int id = parcel.readInt();
        if (deserializationRegistry.containsKey(id)) {
            if (deserializationRegistry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NodeFwInfo) deserializationRegistry.get(id);
            }
        } else {
            int reserved = deserializationRegistry.reserve();
            NodeFwInfo instance = new NodeFwInfo();
            deserializationRegistry.put(reserved, instance);
            String n = parcel.readString();
            // A null name gives a null state, and a name with no matching constant makes valueOf
            // throw IllegalArgumentException.
            NodeFwInfo.State nn = n == null ? null : NodeFwInfo.State.valueOf(n);
            instance.state = nn;
            String s = parcel.readString();
            instance.nodeId = s;
            String n1 = parcel.readString();
            instance.firmware = n1;
            deserializationRegistry.put(id, instance);
            return instance;
        }
    }

    public static void write(
        NodeFwInfo instance,
        Parcel parcel,
        int parcelableFlags,
        IdentityCollection serializationRegistry) {
        // -1 means the instance was not yet written; put then assigns the id that precedes the
        // fields, and a repeat writes that id alone.
        int id = serializationRegistry.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            int reserved = serializationRegistry.put(instance);
            parcel.writeInt(reserved);
            NodeFwInfo.State state = instance.state;
            parcel.writeString(state == null ? null : state.name());
            String s = instance.nodeId;
            parcel.writeString(s);
            String s1 = instance.firmware;
            parcel.writeString(s1);
        }
    }
}
