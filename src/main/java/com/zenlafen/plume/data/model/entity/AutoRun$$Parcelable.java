/*
 * Passes an AutoRun through an Android Parcel. write emits the instance's tracker id and then its
 * enable flag as an int, and read consumes the same two ints to rebuild it. The CREATOR and
 * writeToParcel each use a fresh IdentityCollection, while the static pair accepts a caller's
 * tracker so that repeated references in one parcel share one instance. getParcel returns the
 * wrapped object.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AutoRun$$Parcelable implements Parcelable, ParcelWrapper<AutoRun>
{
    public static final Parcelable.Creator<AutoRun$$Parcelable> CREATOR = new Parcelable.Creator<AutoRun$$Parcelable>()
    {
        @Override
        public AutoRun$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AutoRun$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AutoRun$$Parcelable[] newArray(int size)
        {
            return new AutoRun$$Parcelable[size];
        }
    };

    private AutoRun autoRun$$0;

    public AutoRun$$Parcelable(AutoRun autoRun$$2)
    {
        autoRun$$0 = autoRun$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags)
    {
        write(autoRun$$0, parcel$$, flags, new IdentityCollection());
    }

    public static void write(AutoRun autoRun$$1, Parcel parcel$$, int flags$$, IdentityCollection reftracker$$)
    {
        int storageId$$ = reftracker$$.getKey(autoRun$$1);

        // A key other than -1 means this instance was already written with this tracker, so only
        // its id goes out.
        if (storageId$$ != -1)
        {
            parcel$$.writeInt(storageId$$);
        }
        else
        {
            storageId$$ = reftracker$$.put(autoRun$$1);
            parcel$$.writeInt(storageId$$);

            // The boolean is stored as the int 1 or 0.
            parcel$$.writeInt(autoRun$$1.enable ? 1 : 0);
        }
    }

    public static AutoRun read(Parcel input$$, IdentityCollection context$$)
    {
        int id$$ = input$$.readInt();
        // A reserved id means the instance is still being built, which is treated as a loop and
        // throws.
        if (context$$.containsKey(id$$))
        {
            if (context$$.isReserved(id$$))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AutoRun) context$$.get(id$$);
        }
        int key$$ = context$$.reserve();
        AutoRun autoRun$$3 = new AutoRun();
        context$$.put(key$$, autoRun$$3);

        // Only exactly 1 reads as true; 0 or any other int reads as false.
        autoRun$$3.enable = input$$.readInt() == 1;
        context$$.put(id$$, autoRun$$3);
        return autoRun$$3;
    }

    @Override
    public AutoRun getParcel()
    {
        return autoRun$$0;
    }
}
