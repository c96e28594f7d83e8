/*
 * Parcels a Dashboard.WifiHealth enum value as an identity int followed by its constant name, and
 * restores it by name. It follows the same identity protocol as the other wrappers. A value
 * already in the shared IdentityCollection is written as its id only, and read returns the stored
 * value for an id it has already seen.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Dashboard$WifiHealth$$Parcelable implements Parcelable, ParcelWrapper<Dashboard.WifiHealth> {

  private Dashboard.WifiHealth wifiHealth;

  public Dashboard$WifiHealth$$Parcelable(Dashboard.WifiHealth wifiHealth) {
    this.wifiHealth = wifiHealth;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wifiHealth, parcel, flags, new IdentityCollection());
  }

  public static void write(Dashboard.WifiHealth wifiHealth, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(wifiHealth);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(wifiHealth));
    // A null value is carried through as a null string; on read an unknown name makes Enum.valueOf
    // throw IllegalArgumentException.
    parcel.writeString(wifiHealth == null ? null : wifiHealth.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Dashboard.WifiHealth getParcel() {
    return wifiHealth;
  }

  public static final Parcelable.Creator<Dashboard$WifiHealth$$Parcelable> CREATOR = new Parcelable.Creator<Dashboard$WifiHealth$$Parcelable>() {
    public Dashboard$WifiHealth$$Parcelable createFromParcel(Parcel parcel) {
      return new Dashboard$WifiHealth$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public Dashboard$WifiHealth$$Parcelable[] newArray(int size) {
      return new Dashboard$WifiHealth$$Parcelable[size];
    }
  };

  public static Dashboard.WifiHealth read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) { 
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Dashboard.WifiHealth) identityMap.get(identity));
    }
    Dashboard.WifiHealth wifiHealth;
    // No slot is reserved because the value comes from one string, with nothing nested that could
    // refer back.
    String name = parcel.readString();
    wifiHealth = name == null ? null : Enum.valueOf(Dashboard.WifiHealth.class, name);
    // Storing the result under its id lets later references to the same id return it without
    // reading another string.
    identityMap.put(identity, wifiHealth);
    return wifiHealth;
  }

}
