/*
 * Round-trips a CustomerByNodeId through a Parcel as an identity int, the emailVerified flag as an
 * int, and then the name, id and email strings. read fills a fresh instance in that same order. It
 * registers the instance in the shared IdentityCollection before reading fields and again under
 * the parcel's id when done.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerByNodeId$$Parcelable implements Parcelable, ParcelWrapper<CustomerByNodeId> {

  private CustomerByNodeId customerByNodeId;

  public CustomerByNodeId$$Parcelable(CustomerByNodeId customerByNodeId) {
    this.customerByNodeId = customerByNodeId;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(customerByNodeId, parcel, flags, new IdentityCollection());
  }

  public static void write(CustomerByNodeId customerByNodeId, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance already written is stored as its id only
    int identity = identityMap.getKey(customerByNodeId);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(customerByNodeId));
    // Booleans travel as ints: true writes 1 and false writes 0.
    parcel.writeInt(customerByNodeId.emailVerified ? 1 : 0);
    // Strings may be null, since Parcel writes a null string and reads it back as null.
    parcel.writeString(customerByNodeId.name);
    parcel.writeString(customerByNodeId.id);
    parcel.writeString(customerByNodeId.email);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CustomerByNodeId getParcel() {
    return customerByNodeId;
  }

  public static final Parcelable.Creator<CustomerByNodeId$$Parcelable> CREATOR = new Parcelable.Creator<CustomerByNodeId$$Parcelable>() {
    public CustomerByNodeId$$Parcelable createFromParcel(Parcel parcel) {
      return new CustomerByNodeId$$Parcelable(read(parcel, new IdentityCollection()));
    }
    public CustomerByNodeId$$Parcelable[] newArray(int size) {
      return new CustomerByNodeId$$Parcelable[size];
    }
  };

  public static CustomerByNodeId read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an id seen before refers to an instance already read or still being built
    if (identityMap.containsKey(identity)) {
      // A reserved id has no instance yet, so read throws instead of handing back a half-built or
      // missing object.
      if (identityMap.isReserved(identity)) { 
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CustomerByNodeId) identityMap.get(identity));
    }
    CustomerByNodeId customerByNodeId;
    // Claiming and filling the slot before reading fields keeps the instance in the map throughout
    // the build.
    int reservation = identityMap.reserve();
    customerByNodeId = new CustomerByNodeId();
    identityMap.put(reservation, customerByNodeId);
    // Only exactly 1 reads as true; 0 or any other value gives false.
    customerByNodeId.emailVerified = parcel.readInt() == 1;
    customerByNodeId.name = parcel.readString();
    customerByNodeId.id = parcel.readString();
    customerByNodeId.email = parcel.readString();
    identityMap.put(identity, customerByNodeId);
    return customerByNodeId;
  }

}
