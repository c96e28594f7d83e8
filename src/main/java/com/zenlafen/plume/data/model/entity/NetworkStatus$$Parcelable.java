/*
 * Moves a NetworkStatus across an Android Parcel by reading and writing its public fields directly
 * rather than through accessors. A fresh IdentityCollection is created per top-level write or
 * read. The static write and read methods accept a shared collection, so an enclosing wrapper can
 * include this object in a larger graph. An instance met twice is written once and afterwards
 * referenced only by its identity number. Reading returns the object stored in the map for that
 * number.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.homefacade.NetworkStatus;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NetworkStatus$$Parcelable
    implements Parcelable, ParcelWrapper<NetworkStatus>
{

  public NetworkStatus networkStatus$$0;

  public NetworkStatus$$Parcelable(NetworkStatus networkStatus$$0) {
    this.networkStatus$$0 = networkStatus$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(networkStatus$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(NetworkStatus networkStatus$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this instance is new to the collection. Any other value means it was already
    // serialized, and only the number is emitted.
    int identity$$0 = identityMap$$0 .getKey(networkStatus$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the next identity number, and that number is written ahead of the fields. read
      // relies on this layout and reads the number before anything else.
      parcel$$1.writeInt(identityMap$$0 .put(networkStatus$$1));
      // The fields are written in the order reason, statusChangedAt, status,
      // durationOfPreviousStatus, updatedAt. read assigns them in the same order, so any change
      // must be made in both places.
      parcel$$1.writeString(networkStatus$$1.reason);
      parcel$$1.writeString(networkStatus$$1.statusChangedAt);
      parcel$$1.writeString(networkStatus$$1.status);
      // durationOfPreviousStatus is a primitive long and always takes a full long slot. The string
      // fields may be null.
      parcel$$1.writeLong(networkStatus$$1.durationOfPreviousStatus);
      parcel$$1.writeString(networkStatus$$1.updatedAt);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NetworkStatus getParcel() {
    return networkStatus$$0;
  }

  public static final Parcelable.Creator<NetworkStatus$$Parcelable> CREATOR = new Parcelable.Creator<NetworkStatus$$Parcelable>() {


    @Override
    public NetworkStatus$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new NetworkStatus$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public NetworkStatus$$Parcelable[] newArray(int size) {
      return new NetworkStatus$$Parcelable[size];
    }

  };

  public static NetworkStatus read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A known identity returns the instance already built, unless it is only reserved. A reserved
    // identity means the object is reached again while its own fields are still being read, so
    // reading stops with an exception.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NetworkStatus) identityMap$$1 .get(identity$$1);
    }
    // Reserving before filling the fields keeps the identity space consistent with write. The
    // final put under identity$$1 makes the finished object available to later references.
    int reservation$$0 = identityMap$$1 .reserve();
    NetworkStatus networkStatus$$2 = new NetworkStatus();
    identityMap$$1 .put(reservation$$0, networkStatus$$2);
    networkStatus$$2.reason = parcel$$2 .readString();
    networkStatus$$2.statusChangedAt = parcel$$2 .readString();
    networkStatus$$2.status = parcel$$2 .readString();
    networkStatus$$2.durationOfPreviousStatus = parcel$$2 .readLong();
    networkStatus$$2.updatedAt = parcel$$2 .readString();
    identityMap$$1 .put(identity$$1, networkStatus$$2);
    return networkStatus$$2;
  }
}
