/*
 * Turns an Alert into a Parcel and back through its getters and setters, after the same identity
 * prefix as the other wrappers. The order is snoozeUntil as a serialized Date, then state and type
 * as enum names, then the snoozed flag as an int, then alertChangedAt as a serialized Date. read
 * must consume the values in exactly this order.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.alert.Alert;

import android.os.Parcel;
import android.os.Parcelable;

import au0.ParcelInstanceLoopException;
import au0.ParcelReferenceTracker;
import org.parceler.ParcelWrapper;

import java.util.Date;

public class Alert$$Parcelable
    implements Parcelable, ParcelWrapper<Alert>
{

    /**
     * The wrapped Alert, returned by getParcel.
     */
    private Alert alert;

    public final static Creator<Alert$$Parcelable> CREATOR = new Creator<Alert$$Parcelable>() {


        @Override
        public Alert$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Alert$$Parcelable(read(parcel$$1, new ParcelReferenceTracker()));
        }

        @Override
        public Alert$$Parcelable[] newArray(int size) {
            return new Alert$$Parcelable[size] ;
        }

    };

    public Alert$$Parcelable(
        Alert _alert) {
        alert = _alert;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(alert, parcel$$2, flags, new ParcelReferenceTracker());
    }

    public static void write(Alert alert, Parcel parcel$$3, int flags, ParcelReferenceTracker reference$$0) {
        // -1 means this Alert has not been written to this parcel yet.
        int identity$$0 = reference$$0 .getKey(alert);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            parcel$$3.writeInt(reference$$0 .register(alert));
            // Dates go through Java serialization, which also carries a null value.
            parcel$$3.writeSerializable(alert.getSnoozeUntil());
            // Enums travel by name(), and a null enum becomes a null string, which read turns back
            // into null.
            parcel$$3.writeString(alert.getState() == null ? null: alert.getState().name());
            parcel$$3.writeString(alert.getType() == null ? null: alert.getType().name());
            // The boolean is stored as 1 or 0.
            parcel$$3.writeInt(alert.getSnoozed() ? 1 : 0);
            parcel$$3.writeSerializable(alert.getAlertChangedAt());
        }
    }

    public static Alert read(Parcel parcel$$4, ParcelReferenceTracker reference$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (reference$$1 .containsKey(identity$$1)) {
            if (reference$$1 .isReserved(identity$$1)) {
                throw new ParcelInstanceLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A repeated identity returns the Alert that was already read.
            return ((Alert) reference$$1 .get(identity$$1));
        }
        int needToThrow$$0 = reference$$1 .reserve();
        Alert alert = new Alert();
        // The Alert is stored before its fields are read, matching the identity scheme of the
        // other wrappers.
        reference$$1 .put(needToThrow$$0, alert);
        alert.setSnoozeUntil(((Date) parcel$$4 .readSerializable()));
        String string$$1 = parcel$$4 .readString();
        // Enum.valueOf throws IllegalArgumentException if the string names no State constant.
        alert.setState(((string$$1 == null) ? null : (Enum.valueOf(Alert.State.class, string$$1))));
        String string$$2 = parcel$$4 .readString();
        alert.setType(((string$$2 == null) ? null : (Enum.valueOf(Alert.Type.class, string$$2))));
        // Only 1 reads as true, so any other int becomes false.
        alert.setSnoozed((parcel$$4 .readInt() == 1));
        alert.setAlertChangedAt(((Date) parcel$$4 .readSerializable()));
        // Stores the Alert under its parcel identity so later repeats resolve to this instance.
        reference$$1 .put(identity$$1, alert);
        return alert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Alert getParcel() {
        return alert;
    }

}
