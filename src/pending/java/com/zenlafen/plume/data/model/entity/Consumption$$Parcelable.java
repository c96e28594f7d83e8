/*
 * Parcels a Consumption as an identity int followed by its percentage and value floats, and
 * rebuilds it in the same order. A shared IdentityCollection lets a repeated instance be written
 * as its id alone and restored as the same object.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Consumption$$Parcelable implements Parcelable, ParcelWrapper<Consumption> {

  private Consumption consumption;

  public Consumption$$Parcelable(Consumption consumption) {
    this.consumption = consumption;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new identity map, so ids begin afresh for every parcel.
    write(consumption, parcel, flags, new IdentityCollection());
  }

  public static void write(Consumption consumption, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(consumption);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(consumption));
    // read takes percentage first, so swapping these two lines without swapping the reads would
    // exchange the two values.
    parcel.writeFloat(consumption.percentage);
    parcel.writeFloat(consumption.value);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Consumption getParcel() {
    return consumption;
  }

  public static final Parcelable.Creator<Consumption$$Parcelable> CREATOR = new Parcelable.Creator<Consumption$$Parcelable>() {
    public Consumption$$Parcelable createFromParcel(Parcel parcel) {
      return new Consumption$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public Consumption$$Parcelable[] newArray(int size) {
      return new Consumption$$Parcelable[size];
    }
  };

  public static Consumption read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      // A reserved id has no instance yet, so read throws rather than return an unfinished object.
      if (identityMap.isReserved(identity)) { 
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Consumption) identityMap.get(identity));
    }
    Consumption consumption;
    // The slot is claimed and filled before the floats are read, keeping this instance in the map
    // during the build.
    int reservation = identityMap.reserve();
    consumption = new Consumption();
    identityMap.put(reservation, consumption);
    consumption.percentage = parcel.readFloat();
    consumption.value = parcel.readFloat();
    identityMap.put(identity, consumption);
    return consumption;
  }

}
