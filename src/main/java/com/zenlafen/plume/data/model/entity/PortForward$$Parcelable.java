/*
 * Lets a PortForward travel in an Android Parcel, using Parceler's IdentityCollection to tag each
 * instance with an integer identity. write emits the identity and then the protocol name, internal
 * port, name and external port. If the same instance was already written with that tracker, write
 * emits only the identity. read takes the fields back in the same order and returns the earlier
 * instance when an identity repeats. CREATOR starts each read with a new tracker, as writeToParcel
 * does for each write.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PortForward$$Parcelable implements Parcelable, ParcelWrapper<PortForward> {

    private PortForward portForward;

    public PortForward$$Parcelable(PortForward portForward) {
        this.portForward = portForward;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(portForward, parcel, flags, new IdentityCollection());
    }

    public static void write(PortForward portForward, Parcel parcel, int flags, IdentityCollection parcelidentityreferencetracker) {
        // getKey gives -1 for an object this tracker has not seen yet, so only the first write of
        // an instance carries its fields.
        int identity = parcelidentityreferencetracker.getKey(portForward);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelidentityreferencetracker.put(portForward));
            // The enum travels by constant name, for example TCP_UDP as "TCP_UDP" rather than its
            // display text "TCP+UDP"; a null protocol becomes a null string.
            parcel.writeString(((portForward.protocol == null) ? (null) : (portForward.protocol.name())));
            parcel.writeInt(portForward.internalPort);
            parcel.writeString(portForward.name);
            parcel.writeInt(portForward.externalPort);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PortForward getParcel() {
        return portForward;
    }

    public static final Parcelable.Creator<PortForward$$Parcelable> CREATOR = new Parcelable.Creator<PortForward$$Parcelable>() {
        @Override
        public PortForward$$Parcelable createFromParcel(Parcel parcel) {
            return new PortForward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PortForward$$Parcelable[] newArray(int size) {
            return new PortForward$$Parcelable[size];
        }
    };

    public static PortForward read(Parcel parcel, IdentityCollection parcelidentityreferencetracker) {
        int identity = parcel.readInt();
        if (parcelidentityreferencetracker.containsKey(identity)) {
            if (parcelidentityreferencetracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PortForward)parcelidentityreferencetracker.get(identity);
        }
        // An unseen identity builds a new instance, which is registered under a reserved id before
        // its fields are read and under the parcel's identity once filled.
        int id = parcelidentityreferencetracker.reserve();
        PortForward portForward = new PortForward();
        parcelidentityreferencetracker.put(id, portForward);
        String protocol = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a string that names no Protocol
        // constant, so renaming a constant stops parcels holding the old name from being read.
        portForward.protocol = ((protocol == null) ? (null) : (Enum.valueOf(PortForward.Protocol.class, protocol)));
        portForward.internalPort = parcel.readInt();
        portForward.name = parcel.readString();
        portForward.externalPort = parcel.readInt();
        parcelidentityreferencetracker.put(identity, portForward);
        return portForward;
    }
}
