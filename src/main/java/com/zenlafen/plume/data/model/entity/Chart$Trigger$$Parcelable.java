/*
 * Parcels a Chart.Trigger enum value as an identity int followed by its constant name, and
 * restores it with Enum.valueOf. write and read follow the same id protocol as the other wrappers
 * and share an IdentityCollection, so a value already seen is written as its id only.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Chart$Trigger$$Parcelable implements Parcelable, ParcelWrapper<Chart.Trigger> {

  private Chart.Trigger trigger;

  public Chart$Trigger$$Parcelable(Chart.Trigger trigger) {
    this.trigger = trigger;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map per top-level write means ids start over for each parcel.
    write(trigger, parcel, flags, new IdentityCollection());
  }

  public static void write(Chart.Trigger trigger, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(trigger);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(trigger));
    // Only the name is stored, so both sides need the same constant names; an unknown name makes
    // Enum.valueOf throw IllegalArgumentException.
    parcel.writeString(trigger == null ? null : trigger.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Chart.Trigger getParcel() {
    return trigger;
  }

  public static final Parcelable.Creator<Chart$Trigger$$Parcelable> CREATOR = new Parcelable.Creator<Chart$Trigger$$Parcelable>() {
    public Chart$Trigger$$Parcelable createFromParcel(Parcel parcel) {
      return new Chart$Trigger$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public Chart$Trigger$$Parcelable[] newArray(int size) {
      return new Chart$Trigger$$Parcelable[size];
    }
  };

  public static Chart.Trigger read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      // A reserved id has no instance yet, so read stops with an exception rather than return
      // nothing.
      if (identityMap.isReserved(identity)) { 
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Chart.Trigger) identityMap.get(identity));
    }
    Chart.Trigger trigger;
    // No slot is reserved because the value comes from one string with no nested reads, so nothing
    // can refer back to it while it is being built.
    String name = parcel.readString();
    trigger = name == null ? null : Enum.valueOf(Chart.Trigger.class, name);
    identityMap.put(identity, trigger);
    return trigger;
  }

}
