/*
 * Parcels a DashboardResponse made of three PeriodChart fields, a Dashboard, a long modification
 * timestamp and an int primary key. Object fields go through their own wrappers with the shared
 * IdentityCollection, while the primitives are written directly. The wire order is week, month,
 * modificationTimeStamp, day, dashboard, primaryKey, and read repeats it step for step, so moving
 * one call on either side shifts every later value.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardResponse$$Parcelable implements Parcelable, ParcelWrapper<DashboardResponse> {

  private DashboardResponse dashboardResponse;

  public DashboardResponse$$Parcelable(DashboardResponse dashboardResponse) {
    this.dashboardResponse = dashboardResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dashboardResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(DashboardResponse dashboardResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(dashboardResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(dashboardResponse));
    // If week and month are the same PeriodChart instance, the second write emits only its id and
    // read returns that one object for both fields.
    com.zenlafen.plume.data.model.entity.PeriodChart$$Parcelable.write(dashboardResponse.week, parcel, flags, identityMap);
    com.zenlafen.plume.data.model.entity.PeriodChart$$Parcelable.write(dashboardResponse.month, parcel, flags, identityMap);
    // modificationTimeStamp is a primitive long, so it is written raw with no presence flag;
    // primaryKey below is handled the same way as an int.
    parcel.writeLong(dashboardResponse.modificationTimeStamp);
    com.zenlafen.plume.data.model.entity.PeriodChart$$Parcelable.write(dashboardResponse.day, parcel, flags, identityMap);
    com.zenlafen.plume.data.model.entity.Dashboard$$Parcelable.write(dashboardResponse.dashboard, parcel, flags, identityMap);
    parcel.writeInt(dashboardResponse.primaryKey);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DashboardResponse getParcel() {
    return dashboardResponse;
  }

  public static final Parcelable.Creator<DashboardResponse$$Parcelable> CREATOR = new Parcelable.Creator<DashboardResponse$$Parcelable>() {
    public DashboardResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read begins with an empty identity map, matching the fresh map used by
      // writeToParcel.
      return new DashboardResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public DashboardResponse$$Parcelable[] newArray(int size) {
      return new DashboardResponse$$Parcelable[size];
    }
  };

  public static DashboardResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) { 
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((DashboardResponse) identityMap.get(identity));
    }
    DashboardResponse dashboardResponse;
    int reservation = identityMap.reserve();
    dashboardResponse = new DashboardResponse();
    // The response is in the map before the nested PeriodChart and Dashboard reads begin.
    identityMap.put(reservation, dashboardResponse);
    dashboardResponse.week = com.zenlafen.plume.data.model.entity.PeriodChart$$Parcelable.read(parcel, identityMap);
    dashboardResponse.month = com.zenlafen.plume.data.model.entity.PeriodChart$$Parcelable.read(parcel, identityMap);
    // Read between month and day because write put it there; reading it after day would misalign
    // every later field.
    dashboardResponse.modificationTimeStamp = parcel.readLong();
    dashboardResponse.day = com.zenlafen.plume.data.model.entity.PeriodChart$$Parcelable.read(parcel, identityMap);
    dashboardResponse.dashboard = com.zenlafen.plume.data.model.entity.Dashboard$$Parcelable.read(parcel, identityMap);
    dashboardResponse.primaryKey = parcel.readInt();
    // Registered again under the id read from the parcel, so a later reference to that id returns
    // this response.
    identityMap.put(identity, dashboardResponse);
    return dashboardResponse;
  }

}
