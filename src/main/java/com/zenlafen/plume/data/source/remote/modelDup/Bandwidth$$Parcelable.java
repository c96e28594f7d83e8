/*
 * Moves a Bandwidth across an Android Parcel by giving each object an integer identity and passing
 * one IdentityCollection through the nested ConsumptionPeriod calls. An instance met twice is
 * written once and read back as the same object. CREATOR and writeToParcel start each pass with a
 * fresh collection, and read must take fields in the exact order write produces them.
 */
package com.zenlafen.plume.data.source.remote.modelDup;

import com.zenlafen.plume.domain.entity.device.Bandwidth;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.zenlafen.plume.data.model.entity.ConsumptionPeriod$$Parcelable;

public class Bandwidth$$Parcelable implements Parcelable, ParcelWrapper<Bandwidth>
{

    private Bandwidth bandwidth$$0;
    public static final Creator<Bandwidth$$Parcelable> CREATOR = new Creator<Bandwidth$$Parcelable>()
    {
        @Override
        public Bandwidth$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read and write gets a fresh IdentityCollection, so identities are shared
            // only within one parcel.
            return new Bandwidth$$Parcelable(Bandwidth$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Bandwidth$$Parcelable[] newArray(int i)
        {
            return new Bandwidth$$Parcelable[i];
        }
    };

    public Bandwidth$$Parcelable(Bandwidth bandwidth)
    {
        this.bandwidth$$0 = bandwidth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        Bandwidth$$Parcelable.write(this.bandwidth$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Bandwidth getParcel()
    {
        return this.bandwidth$$0;
    }

    public static Bandwidth read(Parcel parcel, IdentityCollection parcelreferencetracker)
    {
        int identity = parcel.readInt();
        // A known identity means this Bandwidth was already read in this parcel, so the same
        // instance is returned.
        if(parcelreferencetracker.containsKey(identity)) 
        {
            // A reserved but unfinished identity means the object is still being built higher up,
            // which cannot be resolved.
            if(parcelreferencetracker.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Bandwidth)parcelreferencetracker.get(identity);
        }
        // The new instance is stored under a reserved key before its periods are read, so nested
        // reads that point back to it can find it.
        int reservation = parcelreferencetracker.reserve();
        Bandwidth bandwidth = new Bandwidth();
        parcelreferencetracker.put(reservation, bandwidth);
        // Order daily, monthly, weekly must match write; swapping two lines would assign periods
        // to the wrong fields.
        bandwidth.setDaily(ConsumptionPeriod$$Parcelable.read(parcel, parcelreferencetracker));
        bandwidth.setMonthly(ConsumptionPeriod$$Parcelable.read(parcel, parcelreferencetracker));
        bandwidth.setWeekly(ConsumptionPeriod$$Parcelable.read(parcel, parcelreferencetracker));
        // Registered under the identity from the parcel once complete, so later references resolve
        // to this instance.
        parcelreferencetracker.put(identity, bandwidth);
        return bandwidth;
    }

    public static void write(Bandwidth bandwidth, Parcel parcel, int i, IdentityCollection parcelreferencetracker)
    {
        // -1 means this object has not been written yet in the current pass.
        int identity = parcelreferencetracker.getKey(bandwidth);
        if(identity != -1) 
        {
            // Only the identity is written for a repeat, and read returns the earlier instance for
            // it.
            parcel.writeInt(identity);
            return;
        }
        // put assigns the new identity, which is written ahead of the fields so read can register
        // the object before reading them.
        parcel.writeInt(parcelreferencetracker.put(bandwidth));
        ConsumptionPeriod$$Parcelable.write(bandwidth.getDaily(), parcel, i, parcelreferencetracker);
        ConsumptionPeriod$$Parcelable.write(bandwidth.getMonthly(), parcel, i, parcelreferencetracker);
        ConsumptionPeriod$$Parcelable.write(bandwidth.getWeekly(), parcel, i, parcelreferencetracker);
    }

}
