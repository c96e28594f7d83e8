package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import au0.a_2;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PortForward$$Parcelable implements Parcelable, ParcelWrapper<PortForward> {

    private PortForward portForward;

    public PortForward$$Parcelable(PortForward portForward) {
        this.portForward = portForward;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(portForward, parcel, flags, new a_2());
    }

    public static void write(PortForward portForward, Parcel parcel, int flags, a_2 parcelidentityreferencetracker) {
        int identity = parcelidentityreferencetracker.c(portForward);
        // When identity is not -1, only the int is written. The four fields follow only on the
        // other branch.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelidentityreferencetracker.e(portForward));
            // This writes the constant name, not toString(). A null protocol is written as a null
            // string.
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
            return new PortForward$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public PortForward$$Parcelable[] newArray(int size) {
            return new PortForward$$Parcelable[size];
        }
    };

    public static PortForward read(Parcel parcel, a_2 parcelidentityreferencetracker) {
        int identity = parcel.readInt();
        if (parcelidentityreferencetracker.a(identity)) {
            if (parcelidentityreferencetracker.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PortForward)parcelidentityreferencetracker.b(identity);
        }
        int id = parcelidentityreferencetracker.g();
        PortForward portForward = new PortForward();
        parcelidentityreferencetracker.f(id, portForward);
        String protocol = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the string matches no constant, so
        // renaming a constant breaks reading parcels written earlier.
        portForward.protocol = ((protocol == null) ? (null) : (Enum.valueOf(PortForward.Protocol.class, protocol)));
        // The order is protocol, internalPort, name, externalPort, mirroring write().
        portForward.internalPort = parcel.readInt();
        portForward.name = parcel.readString();
        portForward.externalPort = parcel.readInt();
        parcelidentityreferencetracker.f(identity, portForward);
        return portForward;
    }
}
