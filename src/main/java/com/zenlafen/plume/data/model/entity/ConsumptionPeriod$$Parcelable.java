/*
 * Writes a ConsumptionPeriod to a Parcel through its getters and rebuilds it through its setters,
 * in one fixed order: download unit name, download float, upload unit name, upload float. A
 * leading identity int lets repeat references to the same instance be written once and read back
 * as that same object, through an IdentityCollection shared by write and read.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.device.ConsumptionPeriod;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConsumptionPeriod$$Parcelable implements Parcelable, ParcelWrapper<ConsumptionPeriod> {

  private ConsumptionPeriod consumptionPeriod;

  public ConsumptionPeriod$$Parcelable(ConsumptionPeriod consumptionPeriod) {
    this.consumptionPeriod = consumptionPeriod;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(consumptionPeriod, parcel, flags, new IdentityCollection());
  }

  public static void write(ConsumptionPeriod consumptionPeriod, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(consumptionPeriod);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(consumptionPeriod));
    // Units and amounts interleave, and read must mirror this order exactly or a float would be
    // read where a string is expected.
    parcel.writeString(consumptionPeriod.getDownloadUnits() == null ? null : consumptionPeriod.getDownloadUnits().name());
    parcel.writeFloat(consumptionPeriod.getDownload());
    parcel.writeString(consumptionPeriod.getUploadUnits() == null ? null : consumptionPeriod.getUploadUnits().name());
    parcel.writeFloat(consumptionPeriod.getUpload());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ConsumptionPeriod getParcel() {
    return consumptionPeriod;
  }

  /**
   * Android looks up this exact static field name to unparcel, and each call starts with an empty
   * identity map.
   */
  public static final Parcelable.Creator<ConsumptionPeriod$$Parcelable> CREATOR = new Parcelable.Creator<ConsumptionPeriod$$Parcelable>() {
    public ConsumptionPeriod$$Parcelable createFromParcel(Parcel parcel) {
      return new ConsumptionPeriod$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public ConsumptionPeriod$$Parcelable[] newArray(int size) {
      return new ConsumptionPeriod$$Parcelable[size];
    }
  };

  public static ConsumptionPeriod read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) { 
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ConsumptionPeriod) identityMap.get(identity));
    }
    ConsumptionPeriod consumptionPeriod;
    int reservation = identityMap.reserve();
    // Built with the no-argument constructor, with values applied afterwards through setters.
    consumptionPeriod = new ConsumptionPeriod();
    identityMap.put(reservation, consumptionPeriod);
    String downloadUnitsName = parcel.readString();
    // A null name restores a null unit, because Enum.valueOf would throw on null.
    consumptionPeriod.setDownloadUnits(downloadUnitsName == null ? null : Enum.valueOf(ConsumptionPeriod.DataUnit.class, downloadUnitsName));
    consumptionPeriod.setDownload(parcel.readFloat());
    String uploadUnitsName = parcel.readString();
    consumptionPeriod.setUploadUnits(uploadUnitsName == null ? null : Enum.valueOf(ConsumptionPeriod.DataUnit.class, uploadUnitsName));
    consumptionPeriod.setUpload(parcel.readFloat());
    // Maps the writer's id to the finished instance so that later back-references in the same
    // parcel resolve to it.
    identityMap.put(identity, consumptionPeriod);
    return consumptionPeriod;
  }

}
