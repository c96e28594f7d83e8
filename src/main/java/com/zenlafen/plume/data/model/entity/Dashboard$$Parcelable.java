/*
 * Parcels a Dashboard by writing its flag and ISP string directly and handing the autoRun and
 * mostRecent fields to the AutoRun and SpeedTestResult wrappers. The same IdentityCollection is
 * passed down, so ids are numbered across the whole object graph and an object shared between
 * fields is stored once. read must call the nested readers in exactly the order that write called
 * the nested writers.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Dashboard$$Parcelable implements Parcelable, ParcelWrapper<Dashboard> {

  private Dashboard dashboard;

  public Dashboard$$Parcelable(Dashboard dashboard) {
    this.dashboard = dashboard;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dashboard, parcel, flags, new IdentityCollection());
  }

  public static void write(Dashboard dashboard, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(dashboard);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(dashboard));
    parcel.writeInt(dashboard.hasBeenOptimized ? 1 : 0);
    // Passing identityMap rather than a new map keeps ids unique within this parcel, because a
    // fresh map would restart numbering.
    com.zenlafen.plume.data.model.entity.AutoRun$$Parcelable.write(dashboard.autoRun, parcel, flags, identityMap);
    parcel.writeString(dashboard.isp);
    // mostRecent is written last, after the ISP string, and read takes it last too.
    com.zenlafen.plume.data.model.entity.SpeedTestResult$$Parcelable.write(dashboard.mostRecent, parcel, flags, identityMap);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Dashboard getParcel() {
    return dashboard;
  }

  public static final Parcelable.Creator<Dashboard$$Parcelable> CREATOR = new Parcelable.Creator<Dashboard$$Parcelable>() {
    public Dashboard$$Parcelable createFromParcel(Parcel parcel) {
      return new Dashboard$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public Dashboard$$Parcelable[] newArray(int size) {
      return new Dashboard$$Parcelable[size];
    }
  };

  public static Dashboard read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) { 
        // A reserved id means that instance is unfinished, so deserialization cannot continue.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Dashboard) identityMap.get(identity));
    }
    Dashboard dashboard;
    int reservation = identityMap.reserve();
    // Registered in its reserved slot before the nested reads, so the Dashboard is already in the
    // map while AutoRun and SpeedTestResult are read.
    dashboard = new Dashboard();
    identityMap.put(reservation, dashboard);
    // hasBeenOptimized is true only for 1; any other int gives false.
    dashboard.hasBeenOptimized = parcel.readInt() == 1;
    dashboard.autoRun = com.zenlafen.plume.data.model.entity.AutoRun$$Parcelable.read(parcel, identityMap);
    dashboard.isp = parcel.readString();
    dashboard.mostRecent = com.zenlafen.plume.data.model.entity.SpeedTestResult$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, dashboard);
    return dashboard;
  }

}
