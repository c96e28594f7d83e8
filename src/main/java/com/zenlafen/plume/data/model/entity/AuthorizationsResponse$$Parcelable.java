/*
 * Wraps an AuthorizationsResponse so Android can pass it in a Parcel, and implements Parceler's
 * ParcelWrapper so getParcel hands the object back. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and call the static write and read. Those two must agree on the layout:
 * an identity id, then numPodsAuthorized as one int. The static pair takes the tracker as a
 * parameter, so a caller writing a larger parcel can pass one tracker through every nested object.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthorizationsResponse$$Parcelable implements Parcelable, ParcelWrapper<AuthorizationsResponse>
{
    public static final Parcelable.Creator<AuthorizationsResponse$$Parcelable> CREATOR = new Parcelable.Creator<AuthorizationsResponse$$Parcelable>()
    {
        @Override
        public AuthorizationsResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AuthorizationsResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AuthorizationsResponse$$Parcelable[] newArray(int size)
        {
            return new AuthorizationsResponse$$Parcelable[size];
        }
    };

    private AuthorizationsResponse authorizationsResponse$$0;

    public AuthorizationsResponse$$Parcelable(AuthorizationsResponse authorizationsResponse$$2)
    {
        authorizationsResponse$$0 = authorizationsResponse$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags)
    {
        write(authorizationsResponse$$0, parcel$$, flags, new IdentityCollection());
    }

    public static void write(AuthorizationsResponse authorizationsResponse$$1, Parcel parcel$$, int flags$$, IdentityCollection reftracker$$)
    {
        // getKey returns -1 for an instance this tracker has not yet written. A known instance is
        // written as its id alone, so the same object written twice costs one int the second time
        // and reads back as one shared instance.
        int storageId$$ = reftracker$$.getKey(authorizationsResponse$$1);

        if (storageId$$ != -1)
        {
            parcel$$.writeInt(storageId$$);
        }
        else
        {
            storageId$$ = reftracker$$.put(authorizationsResponse$$1);
            parcel$$.writeInt(storageId$$);

            parcel$$.writeInt(authorizationsResponse$$1.numPodsAuthorized);
        }
    }

    public static AuthorizationsResponse read(Parcel input$$, IdentityCollection context$$)
    {
        int id$$ = input$$.readInt();
        // An id already in the tracker means this instance was read earlier in the same parcel. A
        // reserved id means it is still being built, which the code treats as a loop and stops.
        if (context$$.containsKey(id$$))
        {
            if (context$$.isReserved(id$$))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AuthorizationsResponse) context$$.get(id$$);
        }
        // The instance is registered under a reserved key before its fields are read, and under
        // the stream id afterwards.
        int key$$ = context$$.reserve();
        AuthorizationsResponse authorizationsResponse$$3 = new AuthorizationsResponse();
        context$$.put(key$$, authorizationsResponse$$3);

        authorizationsResponse$$3.numPodsAuthorized = input$$.readInt();
        context$$.put(id$$, authorizationsResponse$$3);
        return authorizationsResponse$$3;
    }

    @Override
    public AuthorizationsResponse getParcel()
    {
        return authorizationsResponse$$0;
    }
}
