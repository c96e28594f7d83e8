/*
 * Moves a DhcpReservation through an Android Parcel as an identity int followed by four nullable
 * strings. write emits the identity and, for an instance not yet in the tracker, hostName, ip,
 * name and mac in that order; read consumes them in the same order. writeToParcel and CREATOR each
 * start with a fresh IdentityCollection, so reuse of an instance is only detected within one
 * parcel operation.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DhcpReservation$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<DhcpReservation> {

  private DhcpReservation dhcpReservation;

  public DhcpReservation$$Parcelable(DhcpReservation dhcpReservation) {
    this.dhcpReservation = dhcpReservation;
  }

  /**
   * If the instance is already tracked, only the key from getKey is written. Otherwise put
   * registers it, and the new key is written followed by the four strings. Parcel.writeString
   * accepts null, so a null field comes back null.
   */
  public static void write(DhcpReservation dhcpReservation, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    int identityHash = referenceTracker.getKey(dhcpReservation);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(dhcpReservation));
      parcel.writeString(dhcpReservation.hostName == null ? null : dhcpReservation.hostName);
      parcel.writeString(dhcpReservation.ip == null ? null : dhcpReservation.ip);
      parcel.writeString(dhcpReservation.name == null ? null : dhcpReservation.name);
      parcel.writeString(dhcpReservation.mac == null ? null : dhcpReservation.mac);
    }
  }

  /**
   * Returns 0 because only ints and strings are written, and no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(dhcpReservation, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<DhcpReservation$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DhcpReservation$$Parcelable>() {
    @Override public DhcpReservation$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DhcpReservation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DhcpReservation$$Parcelable[] newArray(int size) {
      return new DhcpReservation$$Parcelable[size];
    }
  };

  public static DhcpReservation read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    // The leading int decides whether any fields follow. When containsKey(identity) holds, no fields are
    // read and the object from get is returned.
    int identity = parcel.readInt();
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DhcpReservation) referenceTracker.get(identity);
    }
    // The reserved slot is taken before any field is read, so the instance is in the tracker while
    // its fields are filled.
    int reservedIdentity = referenceTracker.reserve();
    DhcpReservation dhcpReservation = new DhcpReservation();
    // put is called before the fields are read and again with identity afterwards. Swapping two
    // string fields here breaks nothing visibly but exchanges their values.
    referenceTracker.put(reservedIdentity, dhcpReservation);
    dhcpReservation.hostName = parcel.readString();
    dhcpReservation.ip = parcel.readString();
    dhcpReservation.name = parcel.readString();
    dhcpReservation.mac = parcel.readString();
    referenceTracker.put(identity, dhcpReservation);
    return dhcpReservation;
  }

  @Override public DhcpReservation getParcel() {
    return dhcpReservation;
  }
}
