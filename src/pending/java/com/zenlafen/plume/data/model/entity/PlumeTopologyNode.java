/*
 * Describes one node in a topology: its apid, name, serial number, status with message, and a list
 * of ZenlaFenConfig entries. writeToParcel and the private constructor handle the fields in the
 * same fixed order. The list is delegated to ZenlaFenConfig.CREATOR for reading and to each
 * element's writeToParcel for writing.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PlumeTopologyNode implements Parcelable {

    /**
     * Lombok's Getter and Setter give each field a public accessor pair, which is how code outside
     * the class reaches these private fields.
     */
    @Getter
    @Setter
    private String apid;
    @Getter
    @Setter
    private String apName;
    @Getter
    @Setter
    private String serialNumber;
    @Getter
    @Setter
    private String status;
    @Getter
    @Setter
    private String statusMessage;
    @Getter
    @Setter
    private List<ZenlaFenConfig> wifiConfigList;

    /**
     * Reads the five strings in write order and then the list; an empty list comes back empty, and
     * a null list written by writeTypedList reads back as null.
     */
    private PlumeTopologyNode(Parcel in) {
        this.apid = in.readString();
        this.apName = in.readString();
        this.serialNumber = in.readString();
        this.status = in.readString();
        this.statusMessage = in.readString();
        this.wifiConfigList = in.createTypedArrayList(ZenlaFenConfig.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apid);
        dest.writeString(this.apName);
        dest.writeString(this.serialNumber);
        dest.writeString(this.status);
        dest.writeString(this.statusMessage);
        // The list must stay last because the constructor reads it last. Each element is written
        // by ZenlaFenConfig's own writeToParcel.
        dest.writeTypedList(this.wifiConfigList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlumeTopologyNode> CREATOR = new Parcelable.Creator<PlumeTopologyNode>() {
        @Override
        public PlumeTopologyNode createFromParcel(Parcel in) {
            return new PlumeTopologyNode(in);
        }

        @Override
        public PlumeTopologyNode[] newArray(int size) {
            return new PlumeTopologyNode[size];
        }
    };

}
