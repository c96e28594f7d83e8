package com.zenlafen.plume.data.source.remote.modelDup;

import com.zenlafen.plume.domain.entity.device.Bandwidth;
import android.os.Parcel;
import android.os.Parcelable;

import au0.a_2;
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
            // Each top-level read and write gets a fresh a_2, so identities are shared only within
            // one parcel.
            return new Bandwidth$$Parcelable(Bandwidth$$Parcelable.read(parcel, new a_2()));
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
        Bandwidth$$Parcelable.write(this.bandwidth$$0, parcel, i, new a_2());
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public Bandwidth getParcel()
    {
        return this.bandwidth$$0;
    }

    public static Bandwidth read(Parcel parcel, a_2 parcelreferencetracker)
    {
        int identity = parcel.readInt();
        if(parcelreferencetracker.a(identity)) 
        {
            if(parcelreferencetracker.d(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Bandwidth)parcelreferencetracker.b(identity);
        }
        // The new instance goes to the tracker before its periods are read and again under
        // identity afterwards; keep both calls around the field reads.
        int reservation = parcelreferencetracker.g();
        Bandwidth bandwidth = new Bandwidth();
        parcelreferencetracker.f(reservation, bandwidth);
        // Field order daily, monthly, weekly must match write(); changing one side alone misreads
        // the parcel.
        bandwidth.setDaily(ConsumptionPeriod$$Parcelable.read(parcel, parcelreferencetracker.getIdentities()));
        bandwidth.setMonthly(ConsumptionPeriod$$Parcelable.read(parcel, parcelreferencetracker.getIdentities()));
        bandwidth.setWeekly(ConsumptionPeriod$$Parcelable.read(parcel, parcelreferencetracker.getIdentities()));
        parcelreferencetracker.f(identity, bandwidth);
        return bandwidth;
    }

    public static void write(Bandwidth bandwidth, Parcel parcel, int i, a_2 parcelreferencetracker)
    {
        int identity = parcelreferencetracker.c(bandwidth);
        // Any value other than -1 writes the identity alone, with no fields after it.
        if(identity != -1) 
        {
            parcel.writeInt(identity);
            return;
        }
        // A new instance writes its identity, then its three periods.
        parcel.writeInt(parcelreferencetracker.e(bandwidth));
        ConsumptionPeriod$$Parcelable.write(bandwidth.getDaily(), parcel, i, parcelreferencetracker.getIdentities());
        ConsumptionPeriod$$Parcelable.write(bandwidth.getMonthly(), parcel, i, parcelreferencetracker.getIdentities());
        ConsumptionPeriod$$Parcelable.write(bandwidth.getWeekly(), parcel, i, parcelreferencetracker.getIdentities());
    }

}
