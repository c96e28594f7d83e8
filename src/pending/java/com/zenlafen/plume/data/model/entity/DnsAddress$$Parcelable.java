package com.zenlafen.plume.data.model.entity;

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
      au0.a_2 referenceTracker) {
    int identityHash = referenceTracker.c(dnsAddress);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.e(dnsAddress));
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
    write(dnsAddress, parcel, flags, new au0.a_2());
  }

  public static final android.os.Parcelable.Creator<DnsAddress$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DnsAddress$$Parcelable>() {
    @Override public DnsAddress$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DnsAddress$$Parcelable(read(parcel, new au0.a_2()));
    }

    @Override public DnsAddress$$Parcelable[] newArray(int size) {
      return new DnsAddress$$Parcelable[size];
    }
  };

  public static DnsAddress read(android.os.Parcel parcel,
      au0.a_2 referenceTracker) {
    int identity = parcel.readInt();
    if (referenceTracker.a(identity)) {
      if (referenceTracker.d(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DnsAddress) referenceTracker.b(identity);
    }
    int reservedIdentity = referenceTracker.g();
    DnsAddress dnsAddress = new DnsAddress();
    referenceTracker.f(reservedIdentity, dnsAddress);
    dnsAddress.reportedAt = parcel.readString();
    // Must stay between the two string reads to match write, because the nested read consumes all
    // of the categorization's values first.
    dnsAddress.categorization = DnsCategorization$$Parcelable.read(parcel, referenceTracker);
    dnsAddress.dns = parcel.readString();
    referenceTracker.f(identity, dnsAddress);
    return dnsAddress;
  }

  @Override public DnsAddress getParcel() {
    return dnsAddress;
  }
}
