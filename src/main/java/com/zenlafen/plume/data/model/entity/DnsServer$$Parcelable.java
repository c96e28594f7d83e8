/*
 * Writes a DnsServer into an Android Parcel and rebuilds it, keeping the two DNS address strings
 * and a nullable Boolean. Both directions use a leading identity key, and the fields follow only
 * for an instance not yet tracked.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DnsServer$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<DnsServer> {

  private DnsServer dnsServer;

  public DnsServer$$Parcelable(DnsServer dnsServer) {
    this.dnsServer = dnsServer;
  }

  public static void write(DnsServer dnsServer, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    int identityHash = referenceTracker.getKey(dnsServer);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(dnsServer));
      parcel.writeString(dnsServer.primaryDns == null ? null : dnsServer.primaryDns);
      parcel.writeString(dnsServer.secondaryDns == null ? null : dnsServer.secondaryDns);
      // enabled is a nullable Boolean, so a marker int comes first: -1 for null, otherwise 1
      // followed by 1 or 0. For example, false writes 1, 0.
      if (dnsServer.enabled == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(dnsServer.enabled ? 1 : 0);
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(dnsServer, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<DnsServer$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DnsServer$$Parcelable>() {
    @Override public DnsServer$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DnsServer$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DnsServer$$Parcelable[] newArray(int size) {
      return new DnsServer$$Parcelable[size];
    }
  };

  public static DnsServer read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    int identity = parcel.readInt();
    // A repeated key returns the earlier instance without reading any fields.
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DnsServer) referenceTracker.get(identity);
    }
    int reservedIdentity = referenceTracker.reserve();
    DnsServer dnsServer = new DnsServer();
    referenceTracker.put(reservedIdentity, dnsServer);
    dnsServer.primaryDns = parcel.readString();
    dnsServer.secondaryDns = parcel.readString();
    int presence = parcel.readInt();
    // A negative marker gives null and nothing more is read. Otherwise the next int is the value,
    // and only 1 counts as true, so the pair 1, 0 reads back as false.
    dnsServer.enabled = presence < 0 ? null : parcel.readInt() == 1;
    referenceTracker.put(identity, dnsServer);
    return dnsServer;
  }

  @Override public DnsServer getParcel() {
    return dnsServer;
  }
}
