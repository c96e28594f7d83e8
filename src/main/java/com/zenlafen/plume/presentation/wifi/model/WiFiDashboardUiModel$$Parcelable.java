/*
 * Writes and reads a WiFiDashboardUiModel to and from an Android Parcel, using an
 * IdentityCollection so that an instance already handled in the same pass is stored only as its
 * integer key and read back as the same object. The layout is the identity key, then ssid, then
 * the access-zone count, with -1 for a null list, followed by each zone as a Serializable. read
 * must consume these values in exactly the order write produced them.
 */
package com.zenlafen.plume.presentation.wifi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel;

import java.util.ArrayList;

public class WiFiDashboardUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<WiFiDashboardUiModel>
{
  private WiFiDashboardUiModel wiFiDashboardUiModel;
  public static final Parcelable.Creator<WiFiDashboardUiModel$$Parcelable> CREATOR
      = new Parcelable.Creator<WiFiDashboardUiModel$$Parcelable>() {
    @Override
    public WiFiDashboardUiModel$$Parcelable createFromParcel(
        android.os.Parcel parcel) {
      // A fresh tracker per parcel means shared instances are only recognised within one
      // parcelling pass.
      return new WiFiDashboardUiModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WiFiDashboardUiModel$$Parcelable[] newArray(int size) {
      return new WiFiDashboardUiModel$$Parcelable[size];
    }
  };

  public WiFiDashboardUiModel$$Parcelable(WiFiDashboardUiModel model) {
    wiFiDashboardUiModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(wiFiDashboardUiModel, parcel, flags, new IdentityCollection());
  }

  public static void write(WiFiDashboardUiModel model, android.os.Parcel parcel, int flags, IdentityCollection parcelReferenceTracker) {
    // A key other than -1 means this model was already written with this tracker, so only its key
    // goes into the parcel and read returns the earlier instance.
    int identity = parcelReferenceTracker.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the model and returns its new key, which goes first so read can tell a new
      // instance from a repeat.
      parcel.writeInt(parcelReferenceTracker.put(model));
      parcel.writeString(model.ssid);
      if (model.accessZones == null) {
        // -1 lets read restore null rather than an empty list; an empty list writes 0 and comes
        // back empty.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.accessZones.size());
        for (AccessZoneUiModel zoneUiModel : model.accessZones) {
          parcel.writeSerializable(zoneUiModel);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public WiFiDashboardUiModel getParcel() {
    return wiFiDashboardUiModel;
  }

  public static WiFiDashboardUiModel read(android.os.Parcel parcel, IdentityCollection parcelReferenceTracker) {
    int identity = parcel.readInt();
    if (parcelReferenceTracker.containsKey(identity)) {
      // A key that is reserved but not yet filled means an instance is being reached again while
      // it is still being built, which cannot be resolved.
      if (parcelReferenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WiFiDashboardUiModel) parcelReferenceTracker.get(identity);
    }
    int reservation = parcelReferenceTracker.reserve();
    WiFiDashboardUiModel model = new WiFiDashboardUiModel();
    parcelReferenceTracker.put(reservation, model);
    model.ssid = parcel.readString();
    int count = parcel.readInt();
    // A negative count restores null; otherwise count is both the initial capacity and the exact
    // number of zones to read.
    ArrayList<AccessZoneUiModel> accessZones = count < 0 ? null : new ArrayList<AccessZoneUiModel>(count);
    int i = 0;
    if (accessZones != null) {
      while (true) {
        if (i >= count) {
          break;
        }
        accessZones.add(
              (AccessZoneUiModel)
            parcel.readSerializable());
        i++;
      }
    }
    model.accessZones = accessZones;
    // Registering under the key from the parcel lets a later repeat of that key in the same read
    // return this same instance.
    parcelReferenceTracker.put(identity, model);
    return model;
  }
}
