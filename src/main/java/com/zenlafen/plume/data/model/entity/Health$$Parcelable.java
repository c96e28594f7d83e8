/*
 * Carries a Health value across an Android Parcel by writing its score and status, and builds a
 * new Health from those values on the reading side. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection. The static write and read methods accept one from the caller instead,
 * so an enclosing wrapper can put Health inside a larger graph and share identities with it. read
 * must consume values in exactly the order write produces them.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.node.Health;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Health$$Parcelable
    implements Parcelable, ParcelWrapper<Health>
{

  public Health health$$0;

  public Health$$Parcelable(Health health$$0) {
    this.health$$0 = health$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(health$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Health health$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 only when this instance has not yet been written through this collection.
    // Any other value means the object was already emitted, so only its identity number is written
    // and its fields are skipped.
    int identity$$0 = identityMap$$0 .getKey(health$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(health$$1));
      parcel$$1.writeFloat(health$$1.getScore());
      // The status is stored by its enum constant name. A null status is written as a null string,
      // so read can turn it back into null.
      parcel$$1.writeString(health$$1.getStatus() == null ? null : health$$1.getStatus().name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Health getParcel() {
    return health$$0;
  }

  public static final Parcelable.Creator<Health$$Parcelable> CREATOR = new Parcelable.Creator<Health$$Parcelable>() {


    @Override
    public Health$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Health$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Health$$Parcelable[] newArray(int size) {
      return new Health$$Parcelable[size];
    }

  };

  public static Health read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // An identity that is known but still reserved belongs to an object whose fields are still
    // being read. Reaching it again means a reference loop, and a loop cannot be resolved here.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Health) identityMap$$1 .get(identity$$1);
    }
    // The empty instance is registered under a reservation before its fields are read. It is
    // stored under the stream identity only once it is complete.
    int reservation$$0 = identityMap$$1 .reserve();
    Health health$$2 = new Health();
    identityMap$$1 .put(reservation$$0, health$$2);
    health$$2.setScore(parcel$$2 .readFloat());
    String string$$0 = parcel$$2 .readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name matches no Health.Status
    // constant.
    health$$2.setStatus(string$$0 == null ? null : Enum.valueOf(Health.Status.class, string$$0));
    identityMap$$1 .put(identity$$1, health$$2);
    return health$$2;
  }
}
