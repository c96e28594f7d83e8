/*
 * Wraps a TimeoutAutoExpire so it can travel through an Android Parcel, writing and reading its
 * fields in one fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Those two take the map as a
 * parameter, so a caller can share one map across several objects. Every record begins with an
 * identity int: an instance the map already holds is written as that int alone, and read returns
 * the stored instance for it. write and read must keep the same field order, or every later field
 * is misread.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TimeoutAutoExpire$$Parcelable
    implements Parcelable, ParcelWrapper<TimeoutAutoExpire> {
  public TimeoutAutoExpire timeoutAutoExpire;

  public TimeoutAutoExpire$$Parcelable(TimeoutAutoExpire timeoutAutoExpire) {
    this.timeoutAutoExpire = timeoutAutoExpire;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(timeoutAutoExpire, parcel, flags, new IdentityCollection());
  }

  public static void write(TimeoutAutoExpire timeoutAutoExpire, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet in the map; any other key means the full record was
    // written earlier, so only the key goes out.
    int identity = identityMap.getKey(timeoutAutoExpire);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(timeoutAutoExpire));
      // A null list is written as size -1; otherwise the size is followed by that many strings.
      // For ["a", "b"] the parcel gets 2, "a", "b", and read maps any negative size back to null,
      // so null and empty lists stay distinct.
      if(timeoutAutoExpire.getIncludedDeviceMacs() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(timeoutAutoExpire.getIncludedDeviceMacs().size());
        for (String string : timeoutAutoExpire.getIncludedDeviceMacs()) {
          parcel.writeString(string);
        }
      }
      if(timeoutAutoExpire.getIncludedPersonIds() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(timeoutAutoExpire.getIncludedPersonIds().size());
        for (String string : timeoutAutoExpire.getIncludedPersonIds()) {
          parcel.writeString(string);
        }
      }
      // The flag goes out as 1 or 0; read treats only 1 as true.
      parcel.writeInt(timeoutAutoExpire.getEnable() ? 1 : 0);
      parcel.writeString(timeoutAutoExpire.getName());
      parcel.writeString(timeoutAutoExpire.getId());
      parcel.writeString(timeoutAutoExpire.getExpiresAt());
    }
  }

  @Override
  public TimeoutAutoExpire getParcel() {
    return timeoutAutoExpire;
  }

  public static final Parcelable.Creator<TimeoutAutoExpire$$Parcelable> CREATOR = new Parcelable.Creator<TimeoutAutoExpire$$Parcelable>() {
    @Override
    public TimeoutAutoExpire$$Parcelable createFromParcel(Parcel parcel) {
      return new TimeoutAutoExpire$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TimeoutAutoExpire$$Parcelable[] newArray(int size) {
      return new TimeoutAutoExpire$$Parcelable[size];
    }
  };

  public static TimeoutAutoExpire read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the instance already stored under it, so shared references come back
    // shared; a key the map reports as reserved ends the read with ParcelerRuntimeException
    // instead.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TimeoutAutoExpire) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    TimeoutAutoExpire timeoutAutoExpire = new TimeoutAutoExpire();
    // The instance is registered before its fields are filled, and only with the reservation from
    // identityMap.reserve().
    identityMap.put(reservation, timeoutAutoExpire);
    // Fields are read in the order write emits them: device MACs, person IDs, enable, name, id,
    // expiresAt.
    int deviceMacsSize = parcel.readInt();
    List<String> deviceMacs;
    if (deviceMacsSize < 0) {
      deviceMacs = null;
    } else {
      deviceMacs = new ArrayList<String>(deviceMacsSize);
      for (int index = 0; index < deviceMacsSize; index++) {
        String deviceMac = parcel.readString();
        deviceMacs.add(deviceMac);
      }
    }
    timeoutAutoExpire.setIncludedDeviceMacs(deviceMacs);
    int personIdsSize = parcel.readInt();
    List<String> personIds;
    if (personIdsSize < 0) {
      personIds = null;
    } else {
      personIds = new ArrayList<String>(personIdsSize);
      for (int index = 0; index < personIdsSize; index++) {
        String personId = parcel.readString();
        personIds.add(personId);
      }
    }
    timeoutAutoExpire.setIncludedPersonIds(personIds);
    timeoutAutoExpire.setEnable(parcel.readInt() == 1);
    timeoutAutoExpire.setName(parcel.readString());
    timeoutAutoExpire.setId(parcel.readString());
    timeoutAutoExpire.setExpiresAt(parcel.readString());
    // Binding the instance to the identity read from the parcel lets later records that carry only
    // this int resolve to the same object.
    identityMap.put(identity, timeoutAutoExpire);
    return timeoutAutoExpire;
  }
}
