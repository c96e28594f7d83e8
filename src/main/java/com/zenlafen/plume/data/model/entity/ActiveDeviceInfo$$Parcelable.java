/*
 * Turns an ActiveDeviceInfo into a Parcel and back, in a fixed order: an identity int, then the
 * mostActive list as a length followed by each DeviceConsumption, then totalConsumption as a
 * Bandwidth. A ParcelReferenceTracker is handed down through the nested writers and readers. An
 * object met a second time is written only as its identity and restored as the same instance.
 * write and read must stay in step field by field, or every later value is read from the wrong
 * position.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import au0.ParcelInstanceLoopException;
import au0.ParcelReferenceTracker;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

public class ActiveDeviceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ActiveDeviceInfo>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private ActiveDeviceInfo activeDeviceInfo;

    public final static Creator<ActiveDeviceInfo$$Parcelable> CREATOR = new Creator<ActiveDeviceInfo$$Parcelable>() {


        @Override
        public ActiveDeviceInfo$$Parcelable createFromParcel(
            Parcel parcel$$1) {
            // Each top-level parcel gets a fresh tracker, so identities only have meaning within
            // one parcel.
            return new ActiveDeviceInfo$$Parcelable(read(parcel$$1, new ParcelReferenceTracker()));
        }

        @Override
        public ActiveDeviceInfo$$Parcelable[] newArray(
            int size) {
            return new ActiveDeviceInfo$$Parcelable[size] ;
        }

    };

    public ActiveDeviceInfo$$Parcelable(
        ActiveDeviceInfo _activeDeviceInfo) {
        activeDeviceInfo = _activeDeviceInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(activeDeviceInfo, parcel$$2, flags, new ParcelReferenceTracker());
    }

    public static void write(ActiveDeviceInfo activeDeviceInfo, Parcel parcel$$3, int flags, ParcelReferenceTracker reference$$0) {
        // getKey returns -1 for an object this tracker has not written yet.
        int identity$$0 = reference$$0 .getKey(activeDeviceInfo);
        if (identity$$0 != -1) {
            // When the object was already written, only its identity goes out, and read returns
            // the earlier instance.
            parcel$$3.writeInt(identity$$0);
        } else {
            // register assigns the new identity, which is written before the fields so the reader
            // meets it first.
            parcel$$3.writeInt(reference$$0 .register(activeDeviceInfo));
            if (activeDeviceInfo.mostActive == null) {
                // -1 marks a null list, distinct from 0 for an empty list, so read can restore
                // null rather than an empty list.
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(activeDeviceInfo.mostActive.size());
                for (DeviceConsumption deviceConsumption : activeDeviceInfo.mostActive) {
                    // Nested writers get the same identity table, so a DeviceConsumption shared
                    // with another part of the graph is written once.
                    DeviceConsumption$$Parcelable.write(deviceConsumption, parcel$$3, flags, reference$$0.getIdentities());
                }
            }
            Bandwidth$$Parcelable.write(activeDeviceInfo.totalConsumption, parcel$$3, flags, reference$$0.getIdentities());
        }
    }

    public static ActiveDeviceInfo read(Parcel parcel$$4, ParcelReferenceTracker reference$$1) {
        int identity$$1 = parcel$$4.readInt();
        // A known identity returns the instance already built instead of reading fields again.
        if (reference$$1 .containsKey(identity$$1)) {
            // A still-reserved identity is the instance loop that the exception message names, and
            // reading cannot continue.
            if (reference$$1 .isReserved(identity$$1)) {
                throw new ParcelInstanceLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ActiveDeviceInfo)reference$$1 .get(identity$$1);
        }
        // The slot is reserved and the empty instance stored before its fields are read, so nested
        // reads that point back to it resolve to this object.
        int needToThrow$$0 = reference$$1 .reserve();
        ActiveDeviceInfo activeDeviceInfo;
        activeDeviceInfo = new ActiveDeviceInfo();
        reference$$1 .put(needToThrow$$0, activeDeviceInfo);
        int size$$0 = parcel$$4.readInt();
        List<DeviceConsumption> list$$0;
        // A negative length is the null marker written by write, so the field becomes null.
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                list$$0 .add(DeviceConsumption$$Parcelable.read(parcel$$4, reference$$1.getIdentities()));
            }
        }
        activeDeviceInfo.mostActive = list$$0;
        activeDeviceInfo.totalConsumption = Bandwidth$$Parcelable.read(parcel$$4, reference$$1.getIdentities());
        // Stores the instance under the identity read from the parcel, so later references to that
        // identity return it.
        reference$$1 .put(identity$$1, activeDeviceInfo);
        return activeDeviceInfo;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ActiveDeviceInfo getParcel() {
        return activeDeviceInfo;
    }

}
