/*
 * Lets a TimeInterval from the device domain package travel in an Android Parcel through
 * Parceler's wrapper contract. It goes through getStart and getEnd when writing and through
 * setStart and setEnd when reading, so whatever those accessors do happens on each side. The
 * parcel holds an identity int, then start before end, and read must take them in that same order.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.device.TimeInterval;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TimeInterval$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenlafen.plume.domain.entity.device.TimeInterval>
{

  private TimeInterval timeInterval$$0;

  public static final Parcelable.Creator<TimeInterval$$Parcelable> CREATOR = new Parcelable.Creator<TimeInterval$$Parcelable>() {
    @Override
    public TimeInterval$$Parcelable createFromParcel(Parcel parcel) {
      return new TimeInterval$$Parcelable(TimeInterval$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public TimeInterval$$Parcelable[] newArray(int size) {
      return new TimeInterval$$Parcelable[size];
    }
  };

  public TimeInterval$$Parcelable(TimeInterval timeInterval) {
    timeInterval$$0 = timeInterval;
  }

  public static TimeInterval read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An instance already known by its identity is reused instead of read again
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TimeInterval) identityMap.get(identity);
    }
    int reservedId = identityMap.reserve();

    // A no-argument constructor is needed; both bounds are set afterwards through setters.
    TimeInterval timeInterval = new TimeInterval();
    identityMap.put(reservedId, timeInterval);
    // start must be read before end because write puts start first; swapping either side would
    // swap the bounds.
    timeInterval.setStart(parcel.readString());
    timeInterval.setEnd(parcel.readString());
    identityMap.put(identity, timeInterval);
    return timeInterval;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map per call, so repeated instances are only detected inside this one write.
    write(timeInterval$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(TimeInterval timeInterval, Parcel parcel, int flags, IdentityCollection identityMap) {
    // Writes only the handle for an instance already written with this map.
    int handle = identityMap.getKey(timeInterval);
    if (handle != -1) {
      parcel.writeInt(handle);
      return;
    }
    parcel.writeInt(identityMap.put(timeInterval));
    parcel.writeString(timeInterval.getStart());
    parcel.writeString(timeInterval.getEnd());
  }

  @Override
  public TimeInterval getParcel() {
    return timeInterval$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
