/*
 * Carries a Subscription across an Android Parcel by writing its five fields in one fixed order
 * and reading them back in that order. The static write and read share an IdentityCollection that
 * maps each instance to an integer id. write emits only the id for an instance it has already
 * seen, and read returns the stored instance for an id it already holds. writeToParcel and CREATOR
 * each start a new collection, so this sharing spans one top-level parcel operation.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.subscription.Subscription;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subscription$$Parcelable
    implements Parcelable, ParcelWrapper<Subscription>
{

  /**
   * The wrapped instance; writeToParcel serializes it and getParcel hands it back.
   */
  public Subscription subscription$$0;

  public static final Creator<Subscription$$Parcelable> CREATOR = new Creator<Subscription$$Parcelable>()
  {

 
    @SuppressWarnings("unchecked")
    public Subscription$$Parcelable createFromParcel(android.os.Parcel in)
    {
      return new Subscription$$Parcelable(read(in, new IdentityCollection()));
    }

    public Subscription$$Parcelable[] newArray(int i)
    {
      return new Subscription$$Parcelable[i];
    }
  };

  public Subscription$$Parcelable(Subscription subscription)
  {
    subscription$$0 = subscription;
  }

  public void writeToParcel(android.os.Parcel parcel, int i)
  {
    write(subscription$$0, parcel, i, new IdentityCollection());
  }

  public static void write(Subscription subscription, android.os.Parcel parcel, int i, IdentityCollection intent)
  {
    int id = intent.getKey(subscription);
    // A key other than -1 means this same instance was written earlier in the pass, so only its id
    // is emitted.
    if (id != -1)
    {
      parcel.writeInt(id);
    } else
    {
      // The new id goes out before any field, since read uses that leading int to decide whether
      // fields follow.
      parcel.writeInt(intent.put(subscription));
      parcel.writeString(subscription.keyLocationid);
      parcel.writeSerializable(subscription.effectiveAt);
      parcel.writeInt(subscription.term);
      parcel.writeSerializable(subscription.expiresAt);
      // Status travels as its constant name or null; read rebuilds it with valueOf, which throws
      // IllegalArgumentException on an unknown name.
      parcel.writeString(subscription.status == null ? null : subscription.status.name());
    }
  }

  public int describeContents()
  {
    return 0;
  }

  @Override
  public Subscription getParcel()
  {
    return subscription$$0;
  }

  public static Subscription read(android.os.Parcel parcel, IdentityCollection intent)
  {
    int i = parcel.readInt();
    // This branch reads no fields: it either throws ParcelerRuntimeException or returns
    // intent.get(i).
    if (intent.containsKey(i))
    {
      if (intent.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      else
        return (Subscription)intent.get(i);
    } else
    {
      Subscription subscription = new Subscription();
      // The new instance is filed under a freshly reserved key before its fields are read.
      int j = intent.reserve();
      intent.put(j,subscription);
      // Fields are read in exactly the order write produced them; reordering either side shifts
      // every later value.
      subscription.keyLocationid = parcel.readString();
      subscription.effectiveAt = (Date)parcel.readSerializable();
      subscription.term = parcel.readInt();
      subscription.expiresAt = (Date)parcel.readSerializable();
      String name = parcel.readString();
      Subscription.Status status;
      if (name == null)
        status = null;
      else
        status = Subscription.Status.valueOf(name);
      subscription.status = status;
      // Filing it under the stream id lets a later reference with id i return this same object.
      intent.put(i,subscription);
      return subscription;
    }
  }

}
