/*
 * Converts a Node to and from a Parcel field by field. Nested LeafToRoot, UserDevice, Health and
 * Alert objects go to their own wrappers with the same IdentityCollection, so an object shared
 * across the graph is written once and later referenced by id. The parcel carries no field names,
 * so write and read must walk the fields in exactly the same order with the same encodings.
 * Adding, removing or reordering a field on one side shifts every value after it. writeToParcel
 * and CREATOR start an empty registry for each top-level transfer.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.alert.Alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Node$$Parcelable
    implements Parcelable, ParcelWrapper<Node> {
    /**
     * The wrapped node, set by the constructor or produced by CREATOR; getParcel hands it back
     * unchanged.
     */
    public Node node;

    public static final Creator<Node$$Parcelable> CREATOR
        = new Creator<Node$$Parcelable>() {
        public Node$$Parcelable
        createFromParcel(Parcel parcel) {
            return new Node$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Node$$Parcelable[] newArray(int size) {
            return new Node$$Parcelable[size];
        }
    };

    public Node$$Parcelable(Node node) {
        this.node = node;
    }

    public int describeContents() {
        return 0;
    }

    public Node getParcel() {
        return this.node;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(node, parcel, flags, new IdentityCollection());
    }

    /**
     * The leading int is the node's id within this parcel. A known id returns the node already
     * built for it. An id that is still only reserved means construction reached back to an
     * unfinished object, so deserialization stops with an exception.
     */
    public static Node read(Parcel parcel, IdentityCollection deserializationRegistry) {
        int id = parcel.readInt();
        if (deserializationRegistry.containsKey(id)) {
            if (deserializationRegistry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Node) deserializationRegistry.get(id);
            }
        } else {
            // The new node goes into the registry under a freshly reserved key before any field is
            // read. Once all fields are set, it is stored again under the parcel's id.
            int reserved = deserializationRegistry.reserve();
            Node instance = new Node();
            deserializationRegistry.put(reserved, instance);
            String s = parcel.readString();
            instance.setRadioMac50L(s);
            // Dates come back through Java serialization, matching writeSerializable on the write
            // side, and a null date round-trips as null.
            instance.setConnectionStateChangeAt((Date) parcel.readSerializable());
            String s1 = parcel.readString();
            instance.setChannel(s1);
            String s2 = parcel.readString();
            instance.setRadioMac24(s2);
            String s3 = parcel.readString();
            instance.setMac(s3);
            String s4 = parcel.readString();
            instance.setWanIp(s4);
            double d = parcel.readDouble();
            instance.setConnectedDeviceCount(d);
            String s5 = parcel.readString();
            instance.setPlatformVersion(s5);
            String s6 = parcel.readString();
            instance.setNickname(s6);
            // A boxed Integer is a marker int followed by the value only when the marker is not
            // negative. A channel2g of 6 is written as 1 then 6, and null as -1 alone, which reads
            // back as null.
            int intCount = parcel.readInt();
            Integer iN = intCount < 0 ? null : Integer.valueOf(parcel.readInt());
            instance.setChannel2g(iN);
            // A list is its size followed by that many elements, with -1 for null. An empty list
            // writes 0 and comes back as an empty list, not null. Each element is read with the
            // shared registry, so repeated references resolve to one object.
            int listCount = parcel.readInt();
            ArrayList<LeafToRoot> battlesList = listCount < 0 ? null : new ArrayList<>(listCount);
            for (int i = 0; i < listCount; i++) {
                battlesList.add(LeafToRoot$$Parcelable.read(parcel, deserializationRegistry));
            }

            instance.setLeafToRoot(battlesList);
            String nullableEnum = parcel.readString();
            // Enums travel as their constant names. A null string stays null, and a name with no
            // matching constant makes valueOf throw IllegalArgumentException.
            instance.setModel(nullableEnum == null ? null : Node.Model.valueOf(nullableEnum));
            String s8 = parcel.readString();
            instance.setId(s8);
            String s9 = parcel.readString();
            instance.setFirmwareVersion(s9);
            String s10 = parcel.readString();
            instance.setDefaultName(s10);
            Date date = (Date) parcel.readSerializable();
            instance.setClaimedAt(date);
            int listCount1 = parcel.readInt();
            List<UserDevice> bandList = listCount1 < 0 ? null : new ArrayList<>(listCount1);
            for (int i = 0; i < listCount1; i++) {
                bandList.add(UserDevice$$Parcelable.read(parcel, deserializationRegistry));
            }

            instance.setDevices(bandList);
            String s11 = parcel.readString();
            instance.setEthernet1Mac(s11);
            String valueOf = parcel.readString();
            instance.setConnectionState(
                valueOf == null ? null : SummaryResponse.ConnectionState.valueOf(valueOf));
            String s12 = parcel.readString();
            instance.setIp(s12);
            // Health has no null marker at this level; its own wrapper reads its id and fields
            // from the same registry.
            Health health = Health$$Parcelable.read(parcel, deserializationRegistry);
            instance.setHealth(health);
            // Booleans are stored as 1 or 0, and any other value reads as false.
            boolean boolean1 = parcel.readInt() == 1;
            instance.setResidentialGateway(boolean1);
            String valueOf1 = parcel.readString();
            instance.setBackhaulType(valueOf1 == null ? null : Node.BackhaulType.valueOf(valueOf1));
            int listCount2 = parcel.readInt();
            ArrayList<Alert> alertList = listCount2 < 0 ? null : new ArrayList<>(listCount2);
            for (int i = 0; i < listCount2; i++) {
                alertList.add(Alert$$Parcelable.read(parcel, deserializationRegistry));
            }

            instance.setAlerts(alertList);
            int intCount1 = parcel.readInt();
            instance.setChannel5g(
                intCount1 < 0 ? null : Integer.valueOf(parcel.readInt()));
            String s13 = parcel.readString();
            instance.setRadioMac50(s13);
            String s14 = parcel.readString();
            instance.setRadioMac50U(s14);
            // Registering under the parcel's id lets any later occurrence of this id in the same
            // parcel return this node instead of a copy.
            deserializationRegistry.put(id, instance);
            return instance;
        }
    }

    public static void write(
        Node instance,
        Parcel parcel,
        int parcelableFlags,
        IdentityCollection serializationRegistry) {
        // getKey returns -1 for a node not yet written with this registry. In that case put
        // assigns a new id that is written ahead of the fields. Otherwise only the existing id is
        // written and the fields are not repeated.
        int id = serializationRegistry.getKey(instance);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            int reserved = serializationRegistry.put(instance);
            parcel.writeInt(reserved);
            parcel.writeString(instance.getRadioMac50L());
            parcel.writeSerializable(instance.getConnectionStateChangeAt());
            String s = instance.getChannel();
            parcel.writeString(s);
            String s1 = instance.getRadioMac24();
            parcel.writeString(s1);
            String s2 = instance.getMac();
            parcel.writeString(s2);
            String s3 = instance.getWanIp();
            parcel.writeString(s3);
            double d = instance.getConnectedDeviceCount();
            parcel.writeDouble(d);
            String s4 = instance.getPlatformVersion();
            parcel.writeString(s4);
            String s5 = instance.getNickname();
            parcel.writeString(s5);
            // Writes -1 for a null channel, or 1 and then the value; read looks only at the sign
            // of the marker.
            if (instance.channel2g == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.channel2g);
            }

            // The size is written before the elements so read knows how many to take, and -1
            // distinguishes null from an empty list.
            if (instance.leafToRoot == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(instance.leafToRoot.size());
                for (LeafToRoot leafToRoot : instance.leafToRoot) {
                    LeafToRoot$$Parcelable.write(leafToRoot, parcel, parcelableFlags, serializationRegistry);
                }
            }

            // The raw model field is written rather than getModel, so a null model stays null
            // after a round trip instead of turning into POD.
            Node.Model model = instance.model;
            parcel.writeString(model == null ? null : model.name());
            String s6 = instance.getId();
            parcel.writeString(s6);
            String s7 = instance.getFirmwareVersion();
            parcel.writeString(s7);
            String s8 = instance.getDefaultName();
            parcel.writeString(s8);
            Date claimedAt = instance.getClaimedAt();
            parcel.writeSerializable(claimedAt);
            if (instance.devices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(instance.devices.size());
                for (UserDevice userDevice : instance.devices) {
                    UserDevice$$Parcelable.write(userDevice, parcel, parcelableFlags, serializationRegistry);
                }
            }

            String s9 = instance.getEthernet1Mac();
            parcel.writeString(s9);
            SummaryResponse.ConnectionState connectionState = instance.getConnectionState();
            parcel.writeString(connectionState == null ? null : connectionState.name());
            String s10 = instance.getIp();
            parcel.writeString(s10);
            Health health = instance.getHealth();
            // Health is handed to its own wrapper with no null check here, matching the
            // unconditional Health$$Parcelable.read on the read side.
            Health$$Parcelable.write(health, parcel, parcelableFlags, serializationRegistry);
            int i = instance.isResidentialGateway() ? 1 : 0;
            parcel.writeInt(i);
            Node.BackhaulType backhaulType = instance.getBackhaulType();
            parcel.writeString(backhaulType == null ? null : backhaulType.name());
            if (instance.alerts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(instance.alerts.size());
                for (Alert alert : instance.alerts) {
                    Alert$$Parcelable.write(alert, parcel, parcelableFlags, serializationRegistry);
                }
            }

            // channel5g uses the same marker scheme as channel2g: -1 for null, or 1 then the
            // value.
            if (instance.channel5g == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(instance.channel5g);
            }

            String s11 = instance.getRadioMac50();
            parcel.writeString(s11);
            String s12 = instance.getRadioMac50U();
            parcel.writeString(s12);
        }
    }
}
