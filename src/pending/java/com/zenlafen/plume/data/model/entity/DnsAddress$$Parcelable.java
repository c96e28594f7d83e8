/*
 * Converts a DnsAddress to and from an Android Parcel and wraps it so it can be passed wherever a
 * Parcelable is expected. The static write and read methods share an IdentityCollection that maps
 * each object to an int key. Write emits the key first and then the fields, and read must consume
 * the same values in the same order. The categorization is handed to DnsCategorization$$Parcelable
 * along with that tracker, so keys stay consistent across the whole object graph.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for DnsAddress. The nested categorization is written inline between reportedAt
 * and dns.
 */
public class DnsAddress$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<DnsAddress> {

  private DnsAddress dnsAddress;

  public DnsAddress$$Parcelable(DnsAddress dnsAddress) {
    this.dnsAddress = dnsAddress;
  }

  public static void write(DnsAddress dnsAddress, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    // If this exact instance was already written under this tracker, only its key goes out. Read
    // then hands back the instance it already built for that key, so a shared object is not
    // duplicated.
    int identityHash = referenceTracker.getKey(dnsAddress);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(dnsAddress));
      parcel.writeString(dnsAddress.reportedAt == null ? null : dnsAddress.reportedAt);
      // Passes this same tracker down, so the nested object is written under the same rules as the
      // outer one.
      DnsCategorization$$Parcelable.write(dnsAddress.categorization, parcel, flags, referenceTracker);
      parcel.writeString(dnsAddress.dns == null ? null : dnsAddress.dns);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write starts with a fresh tracker, so keys only mean something within one
    // parcel operation. createFromParcel does the same on the reading side.
    write(dnsAddress, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<DnsAddress$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DnsAddress$$Parcelable>() {
    @Override public DnsAddress$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DnsAddress$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DnsAddress$$Parcelable[] newArray(int size) {
      return new DnsAddress$$Parcelable[size];
    }
  };

  public static DnsAddress read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    int identity = parcel.readInt();
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DnsAddress) referenceTracker.get(identity);
    }
    // The new, still empty object goes into the tracker before its fields are read. Once they are
    // filled, it is stored again under the identity taken from the parcel.
    int reservedIdentity = referenceTracker.reserve();
    DnsAddress dnsAddress = new DnsAddress();
    referenceTracker.put(reservedIdentity, dnsAddress);
    dnsAddress.reportedAt = parcel.readString();
    // Must stay between the two string reads to match write, because the nested read consumes all
    // of the categorization's values first.
    dnsAddress.categorization = DnsCategorization$$Parcelable.read(parcel, referenceTracker);
    dnsAddress.dns = parcel.readString();
    referenceTracker.put(identity, dnsAddress);
    return dnsAddress;
  }

  @Override public DnsAddress getParcel() {
    return dnsAddress;
  }
}
