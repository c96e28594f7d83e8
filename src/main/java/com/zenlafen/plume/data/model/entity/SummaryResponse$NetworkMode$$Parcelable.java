/*
 * Moves a lone SummaryResponse.NetworkMode through an Android Parcel. The instance methods open a
 * new ParcelIdentityMap per call, while the static write and read take a caller's map so ids stay
 * consistent across a larger write; each record is an id, then the constant name only when the
 * value is new to the map.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.summary.SummaryResponse;
import android.os.Parcelable;

import r.a.ParcelIdentityMap;
import r.a.ParcelWrapper;
import r.a.ParcelReadException;

public class SummaryResponse$NetworkMode$$Parcelable implements Parcelable, ParcelWrapper<SummaryResponse.NetworkMode> {

  public SummaryResponse.NetworkMode networkMode$$0;

  public SummaryResponse$NetworkMode$$Parcelable(SummaryResponse.NetworkMode SummaryResponse$NetworkMode$$0) {
    this.networkMode$$0 = SummaryResponse$NetworkMode$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(networkMode$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  /**
   * getId returning -1 marks an unseen value: putId numbers it and the name follows the id. Any
   * other result is a back-reference and the name is omitted, so the reader must have met that id
   * earlier in the same parcel.
   */
  public static void write(SummaryResponse.NetworkMode SummaryResponse$NetworkMode$$1, android.os.Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
    int identity$$0 = identityMap$$0.getId(SummaryResponse$NetworkMode$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.putId(SummaryResponse$NetworkMode$$1));
      parcel$$1.writeString(SummaryResponse$NetworkMode$$1 == null ? null : SummaryResponse$NetworkMode$$1.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SummaryResponse.NetworkMode getParcel() {
    return networkMode$$0;
  }

  public static final Parcelable.Creator<SummaryResponse$NetworkMode$$Parcelable> CREATOR = new Parcelable.Creator<SummaryResponse$NetworkMode$$Parcelable>() {
    @Override
    public SummaryResponse$NetworkMode$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SummaryResponse$NetworkMode$$Parcelable(read(parcel$$3, new ParcelIdentityMap()));
    }

    @Override
    public SummaryResponse$NetworkMode$$Parcelable[] newArray(int size) {
      return new SummaryResponse$NetworkMode$$Parcelable[size];
    }
  };

  /**
   * Returns early for a known id without reading a name; a loop flag on that id raises
   * ParcelReadException. For a new id the name is resolved with Enum.valueOf, a null string giving
   * null.
   */
  public static SummaryResponse.NetworkMode read(android.os.Parcel parcel$$4, ParcelIdentityMap identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsId(identity$$1)) {
      if (identityMap$$1.isInLoop(identity$$1)) {
        throw new ParcelReadException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SummaryResponse.NetworkMode) identityMap$$1.getObject(identity$$1);
    }
    String name$$0 = parcel$$4.readString();
    SummaryResponse.NetworkMode networkMode$$2 = name$$0 == null ? null : Enum.valueOf(SummaryResponse.NetworkMode.class, name$$0);
    identityMap$$1.putObject(identity$$1, networkMode$$2);
    return networkMode$$2;
  }
}
