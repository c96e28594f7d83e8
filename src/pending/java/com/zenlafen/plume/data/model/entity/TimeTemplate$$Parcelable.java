/*
 * Wraps a TimeTemplate for passage through an Android Parcel. Each record starts with an identity
 * int, and a repeat of an instance is written as that int alone. Its Schedule lists are handed
 * element by element to Schedule$$Parcelable with the same IdentityCollection, so identities stay
 * shared across the whole object graph. The enum id crosses as its constant name. write and read
 * must list fields in the same order: deleteAllExceptSuspend, customSchedules, enable, schedules,
 * name, id.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TimeTemplate$$Parcelable
    implements Parcelable, ParcelWrapper<TimeTemplate> {
  public TimeTemplate timeTemplate;

  public TimeTemplate$$Parcelable(TimeTemplate timeTemplate) {
    this.timeTemplate = timeTemplate;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(timeTemplate, parcel, flags, new IdentityCollection());
  }

  public static void write(TimeTemplate timeTemplate, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(timeTemplate);
    // An instance already in the map is written as its key only, with none of its fields.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(timeTemplate));
      parcel.writeInt(timeTemplate.deleteAllExceptSuspend ? 1 : 0);
      if(timeTemplate.customSchedules == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(timeTemplate.customSchedules.size());
        // Passing the same identityMap down means a Schedule present in both lists is written in
        // full once and as a bare identity int the second time.
        for (Schedule schedule : timeTemplate.customSchedules) {
          Schedule$$Parcelable.write(schedule, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(timeTemplate.enable ? 1 : 0);
      if(timeTemplate.schedules == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(timeTemplate.schedules.size());
        for (Schedule schedule : timeTemplate.schedules) {
          Schedule$$Parcelable.write(schedule, parcel, flags, identityMap);
        }
      }
      parcel.writeString(timeTemplate.name);
      // The enum is written as its constant name, or as a null string when id is null.
      parcel.writeString(timeTemplate.id == null ? null : timeTemplate.id.name());
    }
  }

  @Override
  public TimeTemplate getParcel() {
    return timeTemplate;
  }

  public static final Parcelable.Creator<TimeTemplate$$Parcelable> CREATOR = new Parcelable.Creator<TimeTemplate$$Parcelable>() {
    @Override
    public TimeTemplate$$Parcelable createFromParcel(Parcel parcel) {
      return new TimeTemplate$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TimeTemplate$$Parcelable[] newArray(int size) {
      return new TimeTemplate$$Parcelable[size];
    }
  };

  public static TimeTemplate read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TimeTemplate) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    TimeTemplate timeTemplate = new TimeTemplate();
    // The empty instance is put under the reservation before the nested Schedule reads, which
    // receive this same map.
    identityMap.put(reservation, timeTemplate);
    timeTemplate.deleteAllExceptSuspend = parcel.readInt() == 1;
    int customSchedulesSize = parcel.readInt();
    List<Schedule> customSchedules;
    // Size -1 from write restores null; a size of 0 gives an empty list.
    if (customSchedulesSize < 0) {
      customSchedules = null;
    } else {
      customSchedules = new ArrayList<Schedule>(customSchedulesSize);
      for (int index = 0; index < customSchedulesSize; index++) {
        Schedule schedule = Schedule$$Parcelable.read(parcel, identityMap);
        customSchedules.add(schedule);
      }
    }
    timeTemplate.customSchedules = customSchedules;
    timeTemplate.enable = parcel.readInt() == 1;
    int schedulesSize = parcel.readInt();
    List<Schedule> schedules;
    if (schedulesSize < 0) {
      schedules = null;
    } else {
      schedules = new ArrayList<Schedule>(schedulesSize);
      for (int index = 0; index < schedulesSize; index++) {
        Schedule schedule = Schedule$$Parcelable.read(parcel, identityMap);
        schedules.add(schedule);
      }
    }
    timeTemplate.schedules = schedules;
    timeTemplate.name = parcel.readString();
    String idName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that is not a TemplateType constant,
    // so written and read names must come from the same constant set.
    timeTemplate.id = idName == null ? null : Enum.valueOf(TimeTemplate.TemplateType.class, idName);
    // Stored under the parcel's identity so later bare references to it resolve to this object.
    identityMap.put(identity, timeTemplate);
    return timeTemplate;
  }
}
