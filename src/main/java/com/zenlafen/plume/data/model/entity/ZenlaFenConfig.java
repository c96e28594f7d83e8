/*
 * Carries one set of radio settings across Android Parcels: radio, parent apid, LAN link flag,
 * channel and channel width. Parcel values carry no names, so writeToParcel and the private
 * constructor must handle the fields in the same order. Instances are built only through CREATOR
 * here.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ZenlaFenConfig implements Parcelable {

    private String radio;
    private String parentApid;
    private boolean lanLinkActive;
    private int channel;
    private String channelWidth;

    private ZenlaFenConfig(Parcel in) {
        this.radio = in.readString();
        this.parentApid = in.readString();
        // The flag travels as an int, with 1 for true and 0 for false; any nonzero value reads
        // back as true.
        this.lanLinkActive = in.readInt() != 0;
        this.channel = in.readInt();
        this.channelWidth = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.radio);
        dest.writeString(this.parentApid);
        dest.writeInt(this.lanLinkActive ? 1 : 0);
        dest.writeInt(this.channel);
        dest.writeString(this.channelWidth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ZenlaFenConfig> CREATOR = new Creator<ZenlaFenConfig>() {
        @Override
        public ZenlaFenConfig createFromParcel(Parcel in) {
            return new ZenlaFenConfig(in);
        }

        @Override
        public ZenlaFenConfig[] newArray(int size) {
            return new ZenlaFenConfig[size];
        }
    };
}
