/*
 * Flattens a PeriodChart into an Android Parcel and rebuilds it, including its nested Bandwidth,
 * ActiveDeviceInfo and list of Chart. Nested objects are handed to their own wrappers' write and
 * read. They get the same tracker, except devices, which gets a new au0.ParcelReferenceTracker
 * built from it. The fields then follow in one fixed order that read must match exactly.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PeriodChart$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<PeriodChart> {

  private PeriodChart periodChart;

  public PeriodChart$$Parcelable(PeriodChart periodChart) {
    this.periodChart = periodChart;
  }

  public static void write(PeriodChart periodChart, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    int identityHash = referenceTracker.getKey(periodChart);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(periodChart));
      // average and each Chart are written with this same referenceTracker, so their keys and this
      // object's key come from one collection within a single write.
      Bandwidth$$Parcelable.write(periodChart.average, parcel, flags, referenceTracker);
      ActiveDeviceInfo$$Parcelable.write(periodChart.devices, parcel, flags, new au0.ParcelReferenceTracker(referenceTracker));
      parcel.writeInt(periodChart.hasData ? 1 : 0);
      // The four indexes go out as download min, download max, upload max, upload min. read takes
      // them in this same order, so reordering only one side silently swaps values.
      parcel.writeInt(periodChart.minIndexDownload);
      parcel.writeInt(periodChart.maxIndexDownload);
      parcel.writeInt(periodChart.maxIndexUpload);
      parcel.writeInt(periodChart.minIndexUpload);
      // A null list is written as -1 and an empty one as 0, so read can tell them apart: 0 gives
      // an empty ArrayList, not null.
      if (periodChart.chart == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(periodChart.chart.size());
        for (Chart chart : periodChart.chart) {
          Chart$$Parcelable.write(chart, parcel, flags, referenceTracker);
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(periodChart, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<PeriodChart$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PeriodChart$$Parcelable>() {
    @Override public PeriodChart$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PeriodChart$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public PeriodChart$$Parcelable[] newArray(int size) {
      return new PeriodChart$$Parcelable[size];
    }
  };

  public static PeriodChart read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    // A known key skips every field below, including the nested reads.
    int identity = parcel.readInt();
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PeriodChart) referenceTracker.get(identity);
    }
    int reservedIdentity = referenceTracker.reserve();
    PeriodChart periodChart = new PeriodChart();
    referenceTracker.put(reservedIdentity, periodChart);
    periodChart.average = Bandwidth$$Parcelable.read(parcel, referenceTracker);
    periodChart.devices = ActiveDeviceInfo$$Parcelable.read(parcel, new au0.ParcelReferenceTracker(referenceTracker));
    periodChart.hasData = parcel.readInt() == 1;
    periodChart.minIndexDownload = parcel.readInt();
    periodChart.maxIndexDownload = parcel.readInt();
    periodChart.maxIndexUpload = parcel.readInt();
    periodChart.minIndexUpload = parcel.readInt();
    java.util.List<Chart> list;
    // count is the size that write stored; for example, a count of 3 reads three Chart entries,
    // each through Chart$$Parcelable.read with the shared tracker.
    int count = parcel.readInt();
    if (count < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<Chart>(count);
      for (int i = 0; i < count; i++) {
        Chart chart;
        chart = Chart$$Parcelable.read(parcel, referenceTracker);
        list.add(chart);
      }
    }
    periodChart.chart = list;
    // put is called again with identity only after the whole chart list has been read.
    referenceTracker.put(identity, periodChart);
    return periodChart;
  }

  @Override public PeriodChart getParcel() {
    return periodChart;
  }
}
