/*
 * Turns an AppliesToAllDevices into a Parcel and back as ten boolean fields, each written as an
 * int, in a fixed order after the identity prefix. There are no nested objects, so the tracker
 * only decides whether the outer instance is written in full or as a back-reference. The parcel
 * carries no field names, and each field is matched by its position alone.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelInstanceLoopException;
import parcel.ParcelReferenceTracker;
import parcel.ParcelWrapper;

public class AppliesToAllDevices$$Parcelable
    implements Parcelable, ParcelWrapper<AppliesToAllDevices>
{

    /**
     * The wrapped instance, returned by getParcel.
     */
    private AppliesToAllDevices appliesToAllDevices;

    public final static Creator<AppliesToAllDevices$$Parcelable> CREATOR = new Creator<AppliesToAllDevices$$Parcelable>() {


        @Override
        public AppliesToAllDevices$$Parcelable createFromParcel(
            Parcel parcel$$1) {
            return new AppliesToAllDevices$$Parcelable(read(parcel$$1, new ParcelReferenceTracker()));
        }

        @Override
        public AppliesToAllDevices$$Parcelable[] newArray(
            int size) {
            return new AppliesToAllDevices$$Parcelable[size] ;
        }

    };

    public AppliesToAllDevices$$Parcelable(
        AppliesToAllDevices _appliesToAllDevices) {
        appliesToAllDevices = _appliesToAllDevices;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(appliesToAllDevices, parcel$$2, flags, new ParcelReferenceTracker());
    }

    public static void write(AppliesToAllDevices appliesToAllDevices, Parcel parcel$$3, int flags, ParcelReferenceTracker reference$$0) {
        // -1 means this instance has not been written to this parcel yet; any other key writes
        // only the identity.
        int identity$$0 = reference$$0 .getKey(appliesToAllDevices);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            // Registering first gives the identity that the reader expects before the flags.
            parcel$$3.writeInt(reference$$0 .register(appliesToAllDevices));
            // Each flag becomes 1 or 0, and this write order is the format itself. Because every
            // slot is an int, swapping two lines here but not in read would not fail. Instead,
            // iotProtect would silently take adBlocking's value, and adBlocking would take
            // iotProtect's.
            parcel$$3.writeInt(appliesToAllDevices.iotProtect ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.adBlocking ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.adultAndSensitive ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.adolescent ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.secureAndProtect ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.websites ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.teenagers ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.kidsAndTeenagers ? 1 : 0);
            parcel$$3.writeInt(appliesToAllDevices.content ? 1 : 0);
            // A new field must be added at the same position here and in read, or every later flag
            // shifts by one.
            parcel$$3.writeInt(appliesToAllDevices.kids ? 1 : 0);
        }
    }

    public static AppliesToAllDevices read(Parcel parcel$$4, ParcelReferenceTracker reference$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (reference$$1 .containsKey(identity$$1)) {
            if (reference$$1 .isReserved(identity$$1)) {
                throw new ParcelInstanceLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A repeated identity returns the instance already read without consuming any flags.
            return (AppliesToAllDevices)reference$$1 .get(identity$$1);
        }
        int needToThrow$$0 = reference$$1 .reserve();
        AppliesToAllDevices appliesToAllDevices;
        appliesToAllDevices = new AppliesToAllDevices();
        // The instance is stored before its flags are read, following the same identity scheme as
        // the other wrappers.
        reference$$1 .put(needToThrow$$0, appliesToAllDevices);
        // Only 1 reads as true; any other stored int, such as 2, becomes false.
        appliesToAllDevices.iotProtect = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.adBlocking = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.adultAndSensitive = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.adolescent = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.secureAndProtect = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.websites = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.teenagers = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.kidsAndTeenagers = (parcel$$4 .readInt() == 1);
        appliesToAllDevices.content = (parcel$$4 .readInt() == 1);
        // This is the tenth and last readInt, matching the last write; reading fewer or more would
        // misalign any data that follows in the parcel.
        appliesToAllDevices.kids = (parcel$$4 .readInt() == 1);
        // Stores the instance under its parcel identity so later repeats resolve to it.
        reference$$1 .put(identity$$1, appliesToAllDevices);
        return appliesToAllDevices;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public AppliesToAllDevices getParcel() {
        return appliesToAllDevices;
    }

}
