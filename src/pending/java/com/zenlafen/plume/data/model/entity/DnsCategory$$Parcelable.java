/*
 * Writes a DnsCategory into a Parcel and reads it back, wrapping it as an Android Parcelable.
 * DnsCategorization$$Parcelable also calls write and read for each list element and passes in its
 * own IdentityCollection, so repeated categories are detected across the whole list.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for DnsCategory: two ints, confidenceLevel then categoryId.
 */
public class DnsCategory$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<DnsCategory> {

  private DnsCategory dnsCategory;

  public DnsCategory$$Parcelable(DnsCategory dnsCategory) {
    this.dnsCategory = dnsCategory;
  }

  public static void write(DnsCategory dnsCategory, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    // A repeated instance produces one int, its key, in place of the field values. A new instance
    // produces three ints: the key, confidenceLevel and categoryId.
    int identityHash = referenceTracker.getKey(dnsCategory);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(dnsCategory));
      // Both fields are plain ints. Swapping these lines without swapping the reads exchanges the
      // values silently, with no error.
      parcel.writeInt(dnsCategory.confidenceLevel);
      parcel.writeInt(dnsCategory.categoryId);
    }
  }

  @Override public int describeContents() {
    // Zero tells Android that the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(dnsCategory, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<DnsCategory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DnsCategory$$Parcelable>() {
    @Override public DnsCategory$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DnsCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DnsCategory$$Parcelable[] newArray(int size) {
      return new DnsCategory$$Parcelable[size];
    }
  };

  public static DnsCategory read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    int identity = parcel.readInt();
    // An identity already in the tracker is either a finished object, which is returned as is, or
    // a reserved slot, which throws because the instance loop cannot be resolved.
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DnsCategory) referenceTracker.get(identity);
    }
    // The empty object is registered before its ints are read, then registered again under the
    // identity read from the parcel.
    int reservedIdentity = referenceTracker.reserve();
    DnsCategory dnsCategory = new DnsCategory();
    referenceTracker.put(reservedIdentity, dnsCategory);
    // Same order as write: confidenceLevel first, then categoryId.
    dnsCategory.confidenceLevel = parcel.readInt();
    dnsCategory.categoryId = parcel.readInt();
    referenceTracker.put(identity, dnsCategory);
    return dnsCategory;
  }

  @Override public DnsCategory getParcel() {
    return dnsCategory;
  }
}
