package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import au0.a_2;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Radio. Only the channel field crosses the parcel.
 */
public class Radio$$Parcelable implements Parcelable, ParcelWrapper<Radio> {

    private Radio radio;

    public Radio$$Parcelable(Radio radio) {
        this.radio = radio;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(radio, parcel, flags, new a_2());
    }

    public static void write(Radio radio, Parcel parcel, int flags, a_2 parcelidentityreferencetracker) {
        int identity = parcelidentityreferencetracker.c(radio);
        // When identity is not -1, only that int is written and channel is skipped. read() has the
        // matching short path.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelidentityreferencetracker.e(radio));
            parcel.writeInt(radio.channel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Radio getParcel() {
        return radio;
    }

    public static final Parcelable.Creator<Radio$$Parcelable> CREATOR = new Parcelable.Creator<Radio$$Parcelable>() {
        @Override
        public Radio$$Parcelable createFromParcel(Parcel parcel) {
            return new Radio$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public Radio$$Parcelable[] newArray(int size) {
            return new Radio$$Parcelable[size];
        }
    };

    public static Radio read(Parcel parcel, a_2 parcelidentityreferencetracker) {
        int identity = parcel.readInt();
        if (parcelidentityreferencetracker.a(identity)) {
            if (parcelidentityreferencetracker.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Radio)parcelidentityreferencetracker.b(identity);
        }
        int id = parcelidentityreferencetracker.g();
        // The instance is created empty and given to the tracker before channel is read. The last
        // f call then uses the identity read from the parcel.
        Radio radio = new Radio();
        parcelidentityreferencetracker.f(id, radio);
        radio.channel = parcel.readInt();
        parcelidentityreferencetracker.f(identity, radio);
        return radio;
    }
}
