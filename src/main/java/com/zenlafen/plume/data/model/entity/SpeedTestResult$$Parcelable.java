/*
 * Lets a SpeedTestResult travel in an Android Parcel through Parceler's wrapper contract. write
 * puts out an identity int and the speed level by name. It then writes download, upload and
 * timestamp, each behind a presence flag. read takes them back in the same order, so the two
 * methods must change together. An IdentityCollection shared over one pass turns repeated
 * instances into bare handles.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SpeedTestResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenlafen.plume.data.model.entity.SpeedTestResult>
{

  private SpeedTestResult speedTestResult$$0;

  public static final Parcelable.Creator<SpeedTestResult$$Parcelable> CREATOR = new Parcelable.Creator<SpeedTestResult$$Parcelable>() {
    @Override
    public SpeedTestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel gets its own identity map, so handles from another parcel are never resolved
      // here.
      return new SpeedTestResult$$Parcelable(SpeedTestResult$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SpeedTestResult$$Parcelable[] newArray(int size) {
      return new SpeedTestResult$$Parcelable[size];
    }
  };

  public SpeedTestResult$$Parcelable(SpeedTestResult speedTestResult) {
    speedTestResult$$0 = speedTestResult;
  }

  public static SpeedTestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An instance already known by its identity is reused instead of read again
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SpeedTestResult) identityMap.get(identity);
    }
    // Reserving the slot before the fields are read lets a back-reference to this half-built
    // object be caught as a loop.
    int reservedId = identityMap.reserve();

    SpeedTestResult speedTestResult = new SpeedTestResult();
    identityMap.put(reservedId, speedTestResult);
    String speedLevelName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException for a name with no SpeedLevel constant; null
    // stays null.
    speedTestResult.speedLevel = speedLevelName == null ? null : Enum.valueOf(SpeedLevel.class, speedLevelName);
    // Each value follows a flag: -1 for null (no test yet), 1 for a value.
    speedTestResult.download = parcel.readInt() < 0 ? null : parcel.readFloat();
    // The flag is read inside the condition, so it is consumed first and the value is read only
    // when the flag is not negative. Any negative flag counts as null, though write only ever uses
    // -1.
    speedTestResult.upload = parcel.readInt() < 0 ? null : parcel.readFloat();
    speedTestResult.timestamp = parcel.readInt() < 0 ? null : parcel.readLong();
    identityMap.put(identity, speedTestResult);
    return speedTestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(speedTestResult$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Example: download 95.5, upload null and timestamp 1000 are written as handle, level name, 1,
   * 95.5f, -1, 1, 1000L. The null upload costs only its flag.
   */
  public static void write(SpeedTestResult speedTestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(speedTestResult);
    if (handle != -1) {
      parcel.writeInt(handle);
      return;
    }
    parcel.writeInt(identityMap.put(speedTestResult));
    SpeedLevel speedLevel = speedTestResult.speedLevel;
    parcel.writeString(speedLevel == null ? null : speedLevel.name());
    // The null check must come before writeFloat, because unboxing a null Float would throw.
    if (speedTestResult.download == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(speedTestResult.download);
    }
    if (speedTestResult.upload == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(speedTestResult.upload);
    }
    if (speedTestResult.timestamp == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(speedTestResult.timestamp);
    }
  }

  @Override
  public SpeedTestResult getParcel() {
    return speedTestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
