/*
 * Flattens a Chart into an Android Parcel and rebuilds it, following Parceler's wrapper contract.
 * write and read must walk the fields in the same order: a leading identity int, the download and
 * upload floats, trigger and status as enum names, then a flagged timestamp. Both methods share an
 * IdentityCollection, so an instance met twice is stored once and comes back as one shared object.
 * writeToParcel and CREATOR each start a new collection for a top-level call.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.zenlafen.plume.notification.pubnub.model.DashboardObject;

public class Chart$$Parcelable implements Parcelable, ParcelWrapper<Chart> {

  private Chart chart;

  public Chart$$Parcelable(Chart chart) {
    this.chart = chart;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(chart, parcel, flags, new IdentityCollection());
  }

  /**
   * Public and static so another wrapper can call it while passing along its own shared
   * identityMap.
   */
  public static void write(Chart chart, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(chart);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // put assigns the next id, and writing that id first lets read tell a new instance from a
    // back-reference.
    parcel.writeInt(identityMap.put(chart));
    parcel.writeFloat(chart.download);
    parcel.writeFloat(chart.upload);
    // Enums travel as name(), and a null enum is written as a null string that read turns back
    // into null.
    parcel.writeString(chart.trigger == null ? null : chart.trigger.name());
    parcel.writeString(chart.status == null ? null : chart.status.name());
    // A nullable Long needs a presence flag: null writes only -1, while 1000L writes 1 and then
    // 1000.
    if (chart.timestamp == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(chart.timestamp.longValue());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Chart getParcel() {
    return chart;
  }

  public static final Parcelable.Creator<Chart$$Parcelable> CREATOR = new Parcelable.Creator<Chart$$Parcelable>() {
    public Chart$$Parcelable createFromParcel(Parcel parcel) {
      // Android finds this exact static field by name when unparceling, and each call begins with
      // an empty identity map.
      return new Chart$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public Chart$$Parcelable[] newArray(int size) {
      return new Chart$$Parcelable[size];
    }
  };

  public static Chart read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) { 
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Chart) identityMap.get(identity));
    }
    Chart chart;
    // The slot is claimed and filled with the empty Chart before any field is read, so the
    // instance is already registered while it is being built.
    int reservation = identityMap.reserve();
    chart = new Chart();
    identityMap.put(reservation, chart);
    chart.download = parcel.readFloat();
    chart.upload = parcel.readFloat();
    String triggerName = parcel.readString();
    chart.trigger = triggerName == null ? null : Enum.valueOf(Chart.Trigger.class, triggerName);
    String statusName = parcel.readString();
    chart.status = statusName == null ? null : Enum.valueOf(DashboardObject.Status.class, statusName);
    // Any negative flag means null; otherwise the long follows, matching what write produced.
    chart.timestamp = parcel.readInt() < 0
        ? null : parcel.readLong();
    identityMap.put(identity, chart);
    return chart;
  }

}
