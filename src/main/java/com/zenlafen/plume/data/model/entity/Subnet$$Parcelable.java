/*
 * Lets a Subnet travel in an Android Parcel through Parceler's wrapper contract. The layout is an
 * identity int, followed by the single subnet string the first time an instance appears in a write
 * pass. read mirrors this layout and returns the earlier instance when an identity repeats.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subnet$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenlafen.plume.data.model.entity.Subnet>
{

  private Subnet subnet$$0;

  /**
   * Android calls this CREATOR to rebuild the wrapper from a Parcel, using a fresh identity map
   * each time.
   */
  public static final Parcelable.Creator<Subnet$$Parcelable> CREATOR = new Parcelable.Creator<Subnet$$Parcelable>() {
    @Override
    public Subnet$$Parcelable createFromParcel(Parcel parcel) {
      return new Subnet$$Parcelable(Subnet$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Subnet$$Parcelable[] newArray(int size) {
      return new Subnet$$Parcelable[size];
    }
  };

  public Subnet$$Parcelable(Subnet subnet) {
    subnet$$0 = subnet;
  }

  /**
   * Builds a new Subnet only for an unseen identity and fills its one field; a null string
   * round-trips as null.
   */
  public static Subnet read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An instance already known by its identity is reused instead of read again
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Subnet) identityMap.get(identity);
    }
    // The slot is reserved before the field is read, which is what the loop check above relies on.
    int reservedId = identityMap.reserve();

    Subnet subnet = new Subnet();
    identityMap.put(reservedId, subnet);
    subnet.subnet = parcel.readString();
    identityMap.put(identity, subnet);
    return subnet;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(subnet$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Subnet subnet, Parcel parcel, int flags, IdentityCollection identityMap) {
    // If the same instance is written twice with one identity map, the second write emits only the
    // int that the first put returned.
    int handle = identityMap.getKey(subnet);
    if (handle != -1) {
      parcel.writeInt(handle);
      return;
    }
    parcel.writeInt(identityMap.put(subnet));
    parcel.writeString(subnet.subnet);
  }

  @Override
  public Subnet getParcel() {
    return subnet$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
