/*
 * Carries a Bandwidth through an Android Parcel as an identity id, then download units, download,
 * upload units and upload, in that order. The two DataUnit enums travel by constant name, with a
 * null string for a missing unit, and the two floats travel as they are. The static write and read
 * must list the fields in the same order. writeToParcel and the CREATOR wrap them with a fresh
 * IdentityCollection per parcel, and getParcel returns the wrapped object.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Bandwidth$$Parcelable implements Parcelable, ParcelWrapper<Bandwidth>
{
    public static final Parcelable.Creator<Bandwidth$$Parcelable> CREATOR = new Parcelable.Creator<Bandwidth$$Parcelable>()
    {
        @Override
        public Bandwidth$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Bandwidth$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Bandwidth$$Parcelable[] newArray(int size)
        {
            return new Bandwidth$$Parcelable[size];
        }
    };

    private Bandwidth bandwidth$$0;

    public Bandwidth$$Parcelable(Bandwidth bandwidth$$2)
    {
        bandwidth$$0 = bandwidth$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags)
    {
        write(bandwidth$$0, parcel$$, flags, new IdentityCollection());
    }

    public static void write(Bandwidth bandwidth$$1, Parcel parcel$$, int flags$$, IdentityCollection reftracker$$)
    {
        // -1 means the instance is not yet written with this tracker; a known instance is written
        // as its id only.
        int storageId$$ = reftracker$$.getKey(bandwidth$$1);

        if (storageId$$ != -1)
        {
            parcel$$.writeInt(storageId$$);
        }
        else
        {
            storageId$$ = reftracker$$.put(bandwidth$$1);
            parcel$$.writeInt(storageId$$);

            // Holds each enum's name in turn. name() gives the declared constant name and is
            // unaffected by any toString override.
            String stringEnum$$;
            if (bandwidth$$1.downloadUnits != null)
            {
                stringEnum$$ = bandwidth$$1.downloadUnits.name();
                parcel$$.writeString(stringEnum$$);
            }
            else
            {
                // A null unit is written as a null string, which readString returns as null, so
                // read restores null rather than a constant.
                stringEnum$$ = null;
                parcel$$.writeString(stringEnum$$);
            }
            parcel$$.writeFloat(bandwidth$$1.download);
            if (bandwidth$$1.uploadUnits != null)
            {
                stringEnum$$ = bandwidth$$1.uploadUnits.name();
                parcel$$.writeString(stringEnum$$);
            }
            else
            {
                stringEnum$$ = null;
                parcel$$.writeString(stringEnum$$);
            }
            parcel$$.writeFloat(bandwidth$$1.upload);
        }
    }

    public static Bandwidth read(Parcel parcel$$, IdentityCollection reftracker$$)
    {
        int id$$ = parcel$$.readInt();
        // A known id returns the instance already built. A reserved one means construction is in
        // progress, and the read stops with an exception.
        if (reftracker$$.containsKey(id$$))
        {
            if (reftracker$$.isReserved(id$$))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Bandwidth) reftracker$$.get(id$$);
        }
        int key$$ = reftracker$$.reserve();
        Bandwidth bandwidth$$3 = new Bandwidth();
        reftracker$$.put(key$$, bandwidth$$3);
        String stringEnum$$ = parcel$$.readString();
        // Enum.valueOf needs the exact constant name. A name that DataUnit no longer declares,
        // such as after a constant is renamed, throws IllegalArgumentException.
        bandwidth$$3.downloadUnits = stringEnum$$ == null ? null : Enum.valueOf(DataUnit.class, stringEnum$$);
        bandwidth$$3.download = parcel$$.readFloat();
        // The same local is reused for the upload unit, which is read after the download float to
        // match write.
        stringEnum$$ = parcel$$.readString();
        bandwidth$$3.uploadUnits = stringEnum$$ == null ? null : Enum.valueOf(DataUnit.class, stringEnum$$);
        bandwidth$$3.upload = parcel$$.readFloat();
        reftracker$$.put(id$$, bandwidth$$3);
        return bandwidth$$3;
    }

    @Override
    public Bandwidth getParcel()
    {
        return bandwidth$$0;
    }
}
