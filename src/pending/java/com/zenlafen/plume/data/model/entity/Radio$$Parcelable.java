/*
 * Lets a Radio travel in an Android Parcel, using Parceler's IdentityCollection to give each
 * instance an integer identity. The only field carried is channel. write emits the identity and
 * then the channel, or the identity alone for an instance already written with the same tracker.
 * read reverses this, returning the stored instance when an identity was already completed.
 * CREATOR reads with a new tracker, matching writeToParcel.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Radio$$Parcelable implements Parcelable, ParcelWrapper<Radio> {

    private Radio radio;

    public Radio$$Parcelable(Radio radio) {
        this.radio = radio;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(radio, parcel, flags, new IdentityCollection());
    }

    public static void write(Radio radio, Parcel parcel, int flags, IdentityCollection parcelidentityreferencetracker) {
        // getKey returns -1 for an unseen object, in which case put assigns a new identity and
        // that value is written first.
        int identity = parcelidentityreferencetracker.getKey(radio);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelidentityreferencetracker.put(radio));
            // channel is the only field carried, so read must consume exactly one int after the
            // identity.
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
            return new Radio$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Radio$$Parcelable[] newArray(int size) {
            return new Radio$$Parcelable[size];
        }
    };

    public static Radio read(Parcel parcel, IdentityCollection parcelidentityreferencetracker) {
        int identity = parcel.readInt();
        // A known identity means the Radio was already read in this pass. If it is still reserved,
        // its fields are incomplete, and the read stops with ParcelerRuntimeException.
        if (parcelidentityreferencetracker.containsKey(identity)) {
            if (parcelidentityreferencetracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Radio)parcelidentityreferencetracker.get(identity);
        }
        int id = parcelidentityreferencetracker.reserve();
        // The instance is created empty and given to the tracker before channel is read. The last
        // put call then uses the identity read from the parcel.
        Radio radio = new Radio();
        parcelidentityreferencetracker.put(id, radio);
        radio.channel = parcel.readInt();
        parcelidentityreferencetracker.put(identity, radio);
        return radio;
    }
}
