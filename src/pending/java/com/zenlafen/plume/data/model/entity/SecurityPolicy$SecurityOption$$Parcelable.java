/*
 * Carries one SecurityPolicy.SecurityOption across a Parcel as its constant name, preceded by an
 * id from an IdentityCollection shared by write and read. A value seen earlier in the same pass is
 * sent as that id alone. writeToParcel and CREATOR each start with an empty collection.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SecurityPolicy$SecurityOption$$Parcelable
    implements Parcelable, ParcelWrapper<SecurityPolicy.SecurityOption>
{

  /**
   * The wrapped option; write handles a null here by sending a null name after its id.
   */
  public SecurityPolicy.SecurityOption securityOption$$0;

  public static final Creator<SecurityPolicy$SecurityOption$$Parcelable> CREATOR = new Creator<SecurityPolicy$SecurityOption$$Parcelable>()
  {


    @SuppressWarnings("unchecked")
    public SecurityPolicy$SecurityOption$$Parcelable createFromParcel(android.os.Parcel in)
    {
      return new SecurityPolicy$SecurityOption$$Parcelable(read(in, new IdentityCollection()));
    }

    public SecurityPolicy$SecurityOption$$Parcelable[] newArray(int i)
    {
      return new SecurityPolicy$SecurityOption$$Parcelable[i];
    }
  };

  public SecurityPolicy$SecurityOption$$Parcelable(SecurityPolicy.SecurityOption option)
  {
    securityOption$$0 = option;
  }

  public void writeToParcel(android.os.Parcel parcel, int i)
  {
    write(securityOption$$0, parcel, i, new IdentityCollection());
  }

  public static void write(SecurityPolicy.SecurityOption option, android.os.Parcel parcel, int i, IdentityCollection intent)
  {
    // A key other than -1 means the option was already written in this pass, so only its id goes
    // out.
    int id = intent.getKey(option);
    if (id != -1)
    {
      parcel.writeInt(id);
    } else
    {
      parcel.writeInt(intent.put(option));
      parcel.writeString(option == null ? null : option.name());
    }
  }

  public int describeContents()
  {
    return 0;
  }

  @Override
  public SecurityPolicy.SecurityOption getParcel()
  {
    return securityOption$$0;
  }

  public static SecurityPolicy.SecurityOption read(android.os.Parcel parcel, IdentityCollection intent)
  {
    int i = parcel.readInt();
    // A known id either points at a reserved slot, which aborts with ParcelerRuntimeException, or
    // returns the stored option without reading a name.
    if (intent.containsKey(i))
    {
      if (intent.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      else
        return (SecurityPolicy.SecurityOption)intent.get(i);
    } else
    {
      // The name must match a constant exactly, since valueOf throws IllegalArgumentException
      // otherwise; null maps to null.
      String name = parcel.readString();
      SecurityPolicy.SecurityOption option;
      if (name == null)
        option = null;
      else
        option = SecurityPolicy.SecurityOption.valueOf(name);
      // Recorded under the stream id so a later bare id resolves to this option.
      intent.put(i,option);
      return option;
    }
  }



}
