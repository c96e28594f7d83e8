/*
 * Turns an Alerts object into a Parcel and back, after the shared identity prefix. The nodes list
 * and then the devices list are each written as a length followed by the elements. The elements go
 * through Java serialization, not the identity tracker. Each writeSerializable call serializes its
 * element on its own, so a Node or Device that appears twice comes back as two separate copies.
 * read must take the two lists in the same order.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelInstanceLoopException;
import parcel.ParcelReferenceTracker;
import parcel.ParcelWrapper;

import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entity.node.Node;

import java.util.ArrayList;

public class Alerts$$Parcelable
    implements Parcelable, ParcelWrapper<Alerts>
{

    /**
     * The wrapped Alerts, returned by getParcel.
     */
    private Alerts alerts;

    public final static Creator<Alerts$$Parcelable> CREATOR = new Creator<Alerts$$Parcelable>() {


        @Override
        public Alerts$$Parcelable createFromParcel(
            Parcel parcel$$1) {
            return new Alerts$$Parcelable(read(parcel$$1, new ParcelReferenceTracker()));
        }

        @Override
        public Alerts$$Parcelable[] newArray(
            int size) {
            return new Alerts$$Parcelable[size] ;
        }

    };

    public Alerts$$Parcelable(
        Alerts _alerts) {
        alerts = _alerts;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(alerts, parcel$$2, flags, new ParcelReferenceTracker());
    }

    public static void write(Alerts alerts, Parcel parcel$$3, int flags, ParcelReferenceTracker reference$$0) {
        // -1 means this Alerts has not been written to this parcel yet.
        int identity$$0 = reference$$0 .getKey(alerts);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            parcel$$3.writeInt(reference$$0 .register(alerts));
            if (alerts.nodes == null) {
                // -1 marks a null nodes list, distinct from 0 for an empty one.
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(alerts.nodes.size());
                for (Node node : alerts.nodes) {
                    parcel$$3.writeSerializable(node);
                }
            }
            if (alerts.devices == null) {
                // The devices list uses the same null marker on its own, so either list can be
                // null independently.
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(alerts.devices.size());
                for (Device device : alerts.devices) {
                    parcel$$3.writeSerializable(device);
                }
            }
        }
    }

    public static Alerts read(Parcel parcel$$4, ParcelReferenceTracker reference$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (reference$$1 .containsKey(identity$$1)) {
            if (reference$$1 .isReserved(identity$$1)) {
                throw new ParcelInstanceLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A repeated identity returns the Alerts instance already read.
            return ((Alerts) reference$$1 .get(identity$$1));
        }
        int needToThrow$$0 = reference$$1 .reserve();
        Alerts alerts = new Alerts();
        // The instance is stored before any list is read, as the identity scheme requires.
        reference$$1 .put(needToThrow$$0, alerts);
        int size$$0 = parcel$$4 .readInt();
        ArrayList<Node> list$$0;
        // A negative length restores a null list rather than an empty one.
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                list$$0 .add(((Node) parcel$$4 .readSerializable()));
            }
        }
        alerts.nodes = list$$0;
        // The second length is read only after every node has been consumed, which matches the
        // write order.
        int size$$1 = parcel$$4 .readInt();
        ArrayList<Device> list$$1;
        if (size$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                list$$1 .add(((Device) parcel$$4 .readSerializable()));
            }
        }
        alerts.devices = list$$1;
        // Stores the instance under its parcel identity so later repeats resolve to it.
        reference$$1 .put(identity$$1, alerts);
        return alerts;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public Alerts getParcel() {
        return alerts;
    }

}
