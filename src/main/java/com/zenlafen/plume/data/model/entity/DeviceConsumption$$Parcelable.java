/*
 * Converts a DeviceConsumption to and from an Android Parcel. The static write and read do the
 * work. writeToParcel and CREATOR.createFromParcel each start them with a fresh
 * IdentityCollection, while other wrappers can pass in their own tracker, so an instance met twice
 * in one parcel is written once and read back as one object. The parcel holds no field names, so
 * write and read must walk the fields in exactly the same order.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single DeviceConsumption as an android.os.Parcelable; getParcel returns the same
 * instance that was passed to the constructor.
 */
public class DeviceConsumption$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<DeviceConsumption> {

  private DeviceConsumption deviceConsumption;

  public DeviceConsumption$$Parcelable(DeviceConsumption deviceConsumption) {
    this.deviceConsumption = deviceConsumption;
  }

  /**
   * Always writes an int first. When getKey returns anything other than -1, nothing else follows, so
   * read sees only that int.
   */
  public static void write(DeviceConsumption deviceConsumption, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    int identityHash = referenceTracker.getKey(deviceConsumption);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(deviceConsumption));
      // An enum goes out as its constant name, or as null. read turns the name back with
      // Enum.valueOf, so a name with no matching DataUnit constant makes read throw
      // IllegalArgumentException.
      parcel.writeString(deviceConsumption.downloadUnits == null ? null : deviceConsumption.downloadUnits.name());
      parcel.writeFloat(deviceConsumption.download);
      parcel.writeString(deviceConsumption.uploadUnits == null ? null : deviceConsumption.uploadUnits.name());
      parcel.writeFloat(deviceConsumption.upload);
      parcel.writeString(deviceConsumption.name == null ? null : deviceConsumption.name);
      parcel.writeString(deviceConsumption.icon == null ? null : deviceConsumption.icon);
      parcel.writeFloat(deviceConsumption.cumulativeUpload);
      parcel.writeFloat(deviceConsumption.cumulativeDownload);
      parcel.writeString(deviceConsumption.mac == null ? null : deviceConsumption.mac);
    }
  }

  /**
   * Returns 0 because only strings and floats are written, and no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new tracker for each call means identity keys only catch repeats within this one write.
    write(deviceConsumption, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<DeviceConsumption$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DeviceConsumption$$Parcelable>() {
    @Override public DeviceConsumption$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DeviceConsumption$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DeviceConsumption$$Parcelable[] newArray(int size) {
      return new DeviceConsumption$$Parcelable[size];
    }
  };

  public static DeviceConsumption read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    // This mirrors write. If the key is already in the tracker, the earlier instance is returned
    // and no fields are read. If that key is reported as reserved, read throws
    // ParcelerRuntimeException instead.
    int identity = parcel.readInt();
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DeviceConsumption) referenceTracker.get(identity);
    }
    int reservedIdentity = referenceTracker.reserve();
    DeviceConsumption deviceConsumption = new DeviceConsumption();
    // put is called with the new instance before any field is read, and again with identity once all
    // fields are set.
    referenceTracker.put(reservedIdentity, deviceConsumption);
    String value;
    value = parcel.readString();
    // A null string stands for a null enum, which matches the null that write emits for a missing
    // unit.
    deviceConsumption.downloadUnits = value == null ? null : Enum.valueOf(DataUnit.class, value);
    deviceConsumption.download = parcel.readFloat();
    value = parcel.readString();
    deviceConsumption.uploadUnits = value == null ? null : Enum.valueOf(DataUnit.class, value);
    deviceConsumption.upload = parcel.readFloat();
    deviceConsumption.name = parcel.readString();
    deviceConsumption.icon = parcel.readString();
    // cumulativeUpload comes before cumulativeDownload, the reverse of the download/upload pair
    // above. write uses this same order, so the two methods must change together.
    deviceConsumption.cumulativeUpload = parcel.readFloat();
    deviceConsumption.cumulativeDownload = parcel.readFloat();
    deviceConsumption.mac = parcel.readString();
    referenceTracker.put(identity, deviceConsumption);
    return deviceConsumption;
  }

  @Override public DeviceConsumption getParcel() {
    return deviceConsumption;
  }
}
