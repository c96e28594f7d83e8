/*
 * Carries a single Subscription.Status value across a Parcel as its constant name, using an
 * id-then-payload layout. An IdentityCollection shared between write and read turns a repeated
 * value into a bare id. writeToParcel and CREATOR each begin with an empty collection.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.subscription.Subscription;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subscription$Status$$Parcelable
    implements Parcelable, ParcelWrapper<Subscription.Status>
{

  public Subscription.Status status$$0;

  public static final Creator<Subscription$Status$$Parcelable> CREATOR = new Creator<Subscription$Status$$Parcelable>()
  {


    @SuppressWarnings("unchecked")
    public Subscription$Status$$Parcelable createFromParcel(android.os.Parcel in)
    {
      return new Subscription$Status$$Parcelable(read(in, new IdentityCollection()));
    }

    public Subscription$Status$$Parcelable[] newArray(int i)
    {
      return new Subscription$Status$$Parcelable[i];
    }
  };

  public Subscription$Status$$Parcelable(Subscription.Status status)
  {
    status$$0 = status;
  }

  public void writeToParcel(android.os.Parcel parcel, int i)
  {
    write(status$$0, parcel, i, new IdentityCollection());
  }

  public static void write(Subscription.Status status, android.os.Parcel parcel, int i, IdentityCollection intent)
  {
    // A key other than -1 means the value was already written in this pass, so only its id is
    // sent.
    int id = intent.getKey(status);
    if (id != -1)
    {
      parcel.writeInt(id);
    } else
    {
      parcel.writeInt(intent.put(status));
      // A null status still gets an id, followed by a null string.
      parcel.writeString(status == null ? null : status.name());
    }
  }

  public int describeContents()
  {
    return 0;
  }

  @Override
  public Subscription.Status getParcel()
  {
    return status$$0;
  }

  public static Subscription.Status read(android.os.Parcel parcel, IdentityCollection intent)
  {
    int i = parcel.readInt();
    // A known id is never followed by a name: it either hits a reserved slot and throws, or
    // returns the stored value.
    if (intent.containsKey(i))
    {
      if (intent.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      else
        return (Subscription.Status)intent.get(i);
    } else
    {
      // A null name yields a null status; any other name must match a constant exactly or valueOf
      // throws IllegalArgumentException.
      String name = parcel.readString();
      Subscription.Status status;
      if (name == null)
        status = null;
      else
        status = Subscription.Status.valueOf(name);
      // Recorded under the stream id so a later bare id resolves to this value.
      intent.put(i,status);
      return status;
    }
  }

}
