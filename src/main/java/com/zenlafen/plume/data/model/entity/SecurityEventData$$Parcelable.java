/*
 * Lets a SecurityEventData travel in an Android Parcel through Parceler's ParcelWrapper contract.
 * The first time an instance is seen, write emits an identity int followed by its six fields in a
 * fixed order. read consumes that same order and rebuilds the object, so both sides must be
 * changed together. A shared IdentityCollection lets an instance written twice in one pass come
 * back as a single object.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SecurityEventData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenlafen.plume.data.model.entity.SecurityEventData>
{

  private SecurityEventData securityEventData$$0;

  /**
   * Android requires this static CREATOR to rebuild the wrapper; each createFromParcel call starts
   * a fresh identity map.
   */
  public static final Parcelable.Creator<SecurityEventData$$Parcelable> CREATOR = new Parcelable.Creator<SecurityEventData$$Parcelable>() {
    @Override
    public SecurityEventData$$Parcelable createFromParcel(Parcel parcel) {
      return new SecurityEventData$$Parcelable(SecurityEventData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SecurityEventData$$Parcelable[] newArray(int size) {
      return new SecurityEventData$$Parcelable[size];
    }
  };

  public SecurityEventData$$Parcelable(SecurityEventData securityEventData) {
    securityEventData$$0 = securityEventData;
  }

  /**
   * Reads the identity int first. For an unseen identity it then reads reason, topLevelDomain,
   * fqdn, source, mac and the query type name. It always builds a plain SecurityEventData,
   * whatever runtime class was written.
   */
  public static SecurityEventData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An instance already known by its identity is reused instead of read again
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SecurityEventData) identityMap.get(identity);
    }
    // The slot is reserved before any field is read, so a reference back to this object while it
    // is still being filled is caught as a loop by the check above.
    int reservedId = identityMap.reserve();

    SecurityEventData securityEventData = new SecurityEventData();
    identityMap.put(reservedId, securityEventData);
    securityEventData.reason = parcel.readString();
    securityEventData.topLevelDomain = parcel.readString();
    securityEventData.fqdn = parcel.readString();
    securityEventData.source = parcel.readString();
    securityEventData.mac = parcel.readString();
    String queryTypeName = parcel.readString();
    // A null name stays null; any other name must match a SecurityEventQueryTypeApi constant, or
    // Enum.valueOf throws IllegalArgumentException.
    securityEventData.queryType = queryTypeName == null ? null : Enum.valueOf(SecurityEventData.SecurityEventQueryTypeApi.class, queryTypeName);
    identityMap.put(identity, securityEventData);
    return securityEventData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map per call means shared instances are only tracked within one
    // writeToParcel.
    write(securityEventData$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(SecurityEventData securityEventData, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written in this pass. Otherwise only its earlier
    // handle is written, and read resolves that handle through its identity map.
    int handle = identityMap.getKey(securityEventData);
    if (handle != -1) {
      parcel.writeInt(handle);
      return;
    }
    // Registers the instance and writes its new key before any field, matching the first int that
    // read expects.
    parcel.writeInt(identityMap.put(securityEventData));
    parcel.writeString(securityEventData.reason);
    parcel.writeString(securityEventData.topLevelDomain);
    parcel.writeString(securityEventData.fqdn);
    parcel.writeString(securityEventData.source);
    parcel.writeString(securityEventData.mac);
    SecurityEventData.SecurityEventQueryTypeApi queryType = securityEventData.queryType;
    // The enum is stored by constant name; null is written as a null string and read back as null.
    parcel.writeString(queryType == null ? null : queryType.name());
  }

  @Override
  public SecurityEventData getParcel() {
    return securityEventData$$0;
  }

  @Override
  public int describeContents() {
    // 0 declares that the contents hold no file descriptors.
    return 0;
  }

}
