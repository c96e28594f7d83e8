/*
 * Writes a DnsCategorization, which is a list of DnsCategory plus an int score, into a Parcel and
 * reads it back, and wraps it as a Parcelable. The list is stored as a count followed by each
 * element, written through DnsCategory$$Parcelable. Every element shares one IdentityCollection,
 * so a category instance that appears twice is stored in full only once. For example, a list [A,
 * A] writes the categorization key, then 2, then A's key with its two ints, then A's key alone,
 * then the score. Reading it back gives a list that holds the same A object twice.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DnsCategorization$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<DnsCategorization> {

  private DnsCategorization dnsCategorization;

  public DnsCategorization$$Parcelable(DnsCategorization dnsCategorization) {
    this.dnsCategorization = dnsCategorization;
  }

  public static void write(DnsCategorization dnsCategorization, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    // -1 is the not-found value checked here. Any other key means this instance was already
    // written with this tracker, so only that key is needed.
    int identityHash = referenceTracker.getKey(dnsCategorization);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(dnsCategorization));
      // A null list is written as count -1, which keeps it distinct from an empty list written as
      // 0.
      if (dnsCategorization.categories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(dnsCategorization.categories.size());
        for (DnsCategory dnsCategory : dnsCategorization.categories) {
          DnsCategory$$Parcelable.write(dnsCategory, parcel, flags, referenceTracker);
        }
      }
      // reputationScore follows every category, so read must finish the whole loop before reading
      // it.
      parcel.writeInt(dnsCategorization.reputationScore);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(dnsCategorization, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<DnsCategorization$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DnsCategorization$$Parcelable>() {
    @Override public DnsCategorization$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DnsCategorization$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public DnsCategorization$$Parcelable[] newArray(int size) {
      return new DnsCategorization$$Parcelable[size];
    }
  };

  public static DnsCategorization read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    int identity = parcel.readInt();
    // A known identity returns the instance already built, which keeps shared references shared. A
    // key still marked reserved makes this path throw instead of returning a partly built object.
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DnsCategorization) referenceTracker.get(identity);
    }
    int reservedIdentity = referenceTracker.reserve();
    DnsCategorization dnsCategorization = new DnsCategorization();
    referenceTracker.put(reservedIdentity, dnsCategorization);
    java.util.ArrayList<DnsCategory> list;
    int count = parcel.readInt();
    // Any negative count yields null, so null and empty lists both survive the round trip
    // unchanged.
    if (count < 0) {
      list = null;
    } else {
      // The list is always rebuilt as an ArrayList presized to the count, whatever list type was
      // written.
      list = new java.util.ArrayList<DnsCategory>(count);
      for (int i = 0; i < count; i++) {
        DnsCategory dnsCategory;
        // Each element is read through the shared tracker, in the same order write emitted them.
        dnsCategory = DnsCategory$$Parcelable.read(parcel, referenceTracker);
        list.add(dnsCategory);
      }
    }
    dnsCategorization.categories = list;
    dnsCategorization.reputationScore = parcel.readInt();
    referenceTracker.put(identity, dnsCategorization);
    return dnsCategorization;
  }

  @Override public DnsCategorization getParcel() {
    return dnsCategorization;
  }
}
