/*
 * Wraps a GetDevicesResponse so it can travel through an Android Parcel. write first records an
 * identity id, so an object already written in the same pass is written only as that id. Otherwise
 * it writes the devices list as a count (-1 for null) followed by each element via
 * writeSerializable. read follows the same order: it reads the id, returns the earlier instance if
 * the tracker already holds it, and otherwise builds a new response, fills devices and stores it
 * under that id. CREATOR and writeToParcel each start a fresh tracker, so shared identities only
 * span one top-level write or read.
 */
package com.galdenix.residential.data.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import au0.ParcelInstanceLoopException;
import au0.ParcelReferenceTracker;
import au0.ParcelWrapper;

import com.zenlafen.plume.domain.entity.device.DeviceUiModel;

import java.util.ArrayList;

public class GetDevicesResponse$$Parcelable implements Parcelable, ParcelWrapper<GetDevicesResponse> {

    /**
     * The wrapped response, set by the constructor and returned unchanged by getParcel.
     */
    private GetDevicesResponse getDevicesResponse$$0;

    public static final Creator<GetDevicesResponse$$Parcelable> CREATOR = new Creator<GetDevicesResponse$$Parcelable>() {
        public GetDevicesResponse$$Parcelable createFromParcel(Parcel parcel) {
            // A new tracker per call means ids from earlier reads are never reused here.
            return new GetDevicesResponse$$Parcelable(read(parcel, new ParcelReferenceTracker()));
        }

        public GetDevicesResponse$$Parcelable[] newArray(int size) {
            return new GetDevicesResponse$$Parcelable[size];
        }
    };

    public GetDevicesResponse$$Parcelable(GetDevicesResponse getDevicesResponse$$0) {
        this.getDevicesResponse$$0 = getDevicesResponse$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(getDevicesResponse$$0, parcel, flags, new ParcelReferenceTracker());
    }

    public static void write(GetDevicesResponse getDevicesResponse, Parcel parcel, int flags, ParcelReferenceTracker identity_map) {
        // Per the check below, -1 means this response has not been written yet in the current
        // pass.
        int identity = identity_map.getId(getDevicesResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The id is written before any field, so read can map it to the instance it rebuilds.
        int registeredId = identity_map.registerId(getDevicesResponse);
        parcel.writeInt(registeredId);
        if (getDevicesResponse.devices == null) {
            // A null list is written as -1 and an empty one as 0, so read can tell them apart. For
            // example, two devices give id, 2, device, device, while null gives id, -1.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(getDevicesResponse.devices.size());
            for (DeviceUiModel device_ui_model : getDevicesResponse.devices) {
                parcel.writeSerializable(device_ui_model);
            }
        }
    }

    public static GetDevicesResponse read(Parcel parcel, ParcelReferenceTracker identity_map) {
        int identity = parcel.readInt();
        // An id the tracker already knows refers to an object read earlier in this pass.
        if (identity_map.hasReference(identity)) {
            if (identity_map.isInstanceLoop(identity)) {
                throw new ParcelInstanceLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetDevicesResponse) identity_map.getReference(identity);
        }
        // The instance is reserved and registered before its fields are read, so nested reads
        // within the same pass can find it.
        int reservedId = identity_map.reserveId();
        GetDevicesResponse getDevicesResponse = new GetDevicesResponse();
        identity_map.putReference(reservedId, getDevicesResponse);
        int size = parcel.readInt();
        // Any negative count restores a null list, matching the -1 that write uses for null.
        if (size < 0) {
            getDevicesResponse.devices = null;
        } else {
            // The list is presized to the count read, so it does not grow while filling.
            getDevicesResponse.devices = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                getDevicesResponse.devices.add((DeviceUiModel) parcel.readSerializable());
            }
        }
        // Stores the instance under the id from the parcel, the same id the writer registered.
        identity_map.putReference(identity, getDevicesResponse);
        return getDevicesResponse;
    }

    public GetDevicesResponse getParcel() {
        return getDevicesResponse$$0;
    }
}
