/*
 * Carries one SummaryResponse.ConnectionState value through an Android Parcel by itself.
 * writeToParcel and the Creator start a fresh ParcelIdentityMap and delegate to the static write
 * and read, which share one layout: an identity int, then, only for a value not yet numbered in
 * that map, the constant's name or a null string.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.summary.SummaryResponse;
import android.os.Parcelable;

import r.a.ParcelIdentityMap;
import r.a.ParcelWrapper;
import r.a.ParcelReadException;

public class SummaryResponse$ConnectionState$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState> {

  public com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState connectionState$$0;

  public SummaryResponse$ConnectionState$$Parcelable(com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState connectionState$$0) {
    this.connectionState$$0 = connectionState$$0;
  }

  @Override
  public com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState getParcel() {
    return connectionState$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int i) {
    write(connectionState$$0, parcel$$0, i, new ParcelIdentityMap());
  }

  /**
   * Costs a single int when getId already knows the value; otherwise putId assigns the id that is
   * written ahead of the name, so a later write of the same constant into the same map emits only
   * the id.
   */
  public static void write(com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState connectionState$$1, android.os.Parcel parcel$$1, int i, ParcelIdentityMap identityMap$$0) {
    int identity$$0 = identityMap$$0.getId(connectionState$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
        parcel$$1.writeInt(identityMap$$0.putId(connectionState$$1));
      parcel$$1.writeString(connectionState$$1 == null ? null : connectionState$$1.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<SummaryResponse$ConnectionState$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SummaryResponse$ConnectionState$$Parcelable>() {
    public SummaryResponse$ConnectionState$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SummaryResponse$ConnectionState$$Parcelable(read(parcel$$3, new ParcelIdentityMap()));
    }

    public SummaryResponse$ConnectionState$$Parcelable[] newArray(int size) {
      return new SummaryResponse$ConnectionState$$Parcelable[size];
    }
  };

  /**
   * Reads the identity first. A known id returns the stored constant, or throws
   * ParcelReadException if the map reports it as in a loop; an unknown id is followed by a name,
   * and a name matching no constant makes Enum.valueOf throw IllegalArgumentException.
   */
  public static com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
    com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState connectionState$$2;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsId(identity$$1)) {
      if (identityMap$$1.isInLoop(identity$$1)) {
        throw new ParcelReadException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      connectionState$$2 = (com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState) identityMap$$1.getObject(identity$$1);
    } else {
      String name$$0 = parcel$$3.readString();
      connectionState$$2 = name$$0 == null ? null : Enum.valueOf(com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState.class, name$$0);
      // Records the result under the parcel's id so a later record holding only that id resolves
      // to the same constant.
      identityMap$$1.putObject(identity$$1, connectionState$$2);
    }
    return connectionState$$2;
  }

}
