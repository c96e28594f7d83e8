/*
 * Carries a LeafToRoot value across an Android Parcel by writing its five properties through
 * getters and reading them back through setters on a new instance. The public entry points,
 * writeToParcel and the CREATOR, each start a new IdentityCollection. The static write and read
 * methods take the caller's collection, so a parent wrapper can embed this type and shared
 * instances collapse into one identity number. A later occurrence of the same object writes only
 * that number.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.node.LeafToRoot;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LeafToRoot$$Parcelable
    implements Parcelable, ParcelWrapper<LeafToRoot>
{

  public LeafToRoot leafToRoot$$0;

  public LeafToRoot$$Parcelable(LeafToRoot leafToRoot$$0) {
    this.leafToRoot$$0 = leafToRoot$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(leafToRoot$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(LeafToRoot leafToRoot$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(leafToRoot$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The order nickname, channel, id, parentId, radio is the wire format. read follows it
      // exactly, so adding or reordering a property means changing both methods together.
      // Otherwise every following value is misread.
      parcel$$1.writeInt(identityMap$$0 .put(leafToRoot$$1));
      parcel$$1.writeString(leafToRoot$$1.getNickname());
      // channel is a primitive int and is always written. The four strings may be null and come
      // back as null.
      parcel$$1.writeInt(leafToRoot$$1.getChannel());
      parcel$$1.writeString(leafToRoot$$1.getId());
      parcel$$1.writeString(leafToRoot$$1.getParentId());
      parcel$$1.writeString(leafToRoot$$1.getRadio());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LeafToRoot getParcel() {
    return leafToRoot$$0;
  }

  public static final Parcelable.Creator<LeafToRoot$$Parcelable> CREATOR = new Parcelable.Creator<LeafToRoot$$Parcelable>() {


    @Override
    public LeafToRoot$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LeafToRoot$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LeafToRoot$$Parcelable[] newArray(int size) {
      return new LeafToRoot$$Parcelable[size];
    }

  };

  public static LeafToRoot read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // An identity seen before is resolved from the map instead of being read again. If it is still
    // reserved, the object refers back to itself before it is complete, and deserialization stops
    // with an exception.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LeafToRoot) identityMap$$1 .get(identity$$1);
    }
    // The instance is registered under a reservation first, so any nested lookup during
    // construction can detect the unfinished object.
    int reservation$$0 = identityMap$$1 .reserve();
    LeafToRoot leafToRoot$$2 = new LeafToRoot();
    identityMap$$1 .put(reservation$$0, leafToRoot$$2);
    leafToRoot$$2.setNickname(parcel$$2 .readString());
    leafToRoot$$2.setChannel(parcel$$2 .readInt());
    leafToRoot$$2.setId(parcel$$2 .readString());
    leafToRoot$$2.setParentId(parcel$$2 .readString());
    leafToRoot$$2.setRadio(parcel$$2 .readString());
    // Storing the object under the stream identity lets later references in the same parcel return
    // this same instance.
    identityMap$$1 .put(identity$$1, leafToRoot$$2);
    return leafToRoot$$2;
  }
}
