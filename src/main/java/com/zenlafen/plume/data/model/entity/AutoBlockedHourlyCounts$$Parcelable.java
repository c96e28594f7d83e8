/*
 * Carries an AutoBlockedHourlyCounts through an Android Parcel by flattening seven nullable lists
 * of lists of Integer into plain ints, then rebuilding them in the same order. The CREATOR and
 * writeToParcel each open a fresh IdentityCollection and call the static read and write, which
 * also serve callers that pass their own tracker. write emits an identity id, then a size-prefixed
 * grid for each of anomaly, adBlocking, adultAndSensitive, secureAndProtect, ipThreat, teenagers
 * and kids. read consumes exactly that sequence, so both methods must change together.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AutoBlockedHourlyCounts$$Parcelable implements Parcelable, ParcelWrapper<AutoBlockedHourlyCounts>
{
    /**
     * Android calls createFromParcel to rebuild the wrapper. Each call gets its own tracker, so
     * ids from one parcel are never matched against objects read from another.
     */
    public static final Parcelable.Creator<AutoBlockedHourlyCounts$$Parcelable> CREATOR =
            new Parcelable.Creator<AutoBlockedHourlyCounts$$Parcelable>()
    {
        @Override
        public AutoBlockedHourlyCounts$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AutoBlockedHourlyCounts$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AutoBlockedHourlyCounts$$Parcelable[] newArray(int size)
        {
            // Parcel uses this to build typed arrays when reading arrays of this wrapper; the
            // slots start as null.
            return new AutoBlockedHourlyCounts$$Parcelable[size];
        }
    };

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it.
     */
    private AutoBlockedHourlyCounts autoBlockedHourlyCounts$$0;

    public AutoBlockedHourlyCounts$$Parcelable(AutoBlockedHourlyCounts autoBlockedHourlyCounts$$2)
    {
        autoBlockedHourlyCounts$$0 = autoBlockedHourlyCounts$$2;
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int i)
    {
        write(autoBlockedHourlyCounts$$0, parcel$$, i, new IdentityCollection());
    }

    /**
     * Each field is laid out as its outer size or -1 for null, then each row's size or -1 for
     * null, then for each cell either -1 for null or 1 followed by the value. For anomaly = [[5,
     * null], null] this writes 2, 2, 1, 5, -1, -1. An empty list writes just 0, which read turns
     * back into an empty list, not null.
     */
    public static void write(AutoBlockedHourlyCounts autoBlockedHourlyCounts$$1, Parcel parcel$$, int i, IdentityCollection reftracker$$)
    {
        // -1 means this tracker has not seen the instance. Any other key means it was already
        // written in this parcel, so only the id goes out and the fields are not repeated.
        int storageId$$ = reftracker$$.getKey(autoBlockedHourlyCounts$$1);

        if (storageId$$ != -1)
        {
            parcel$$.writeInt(storageId$$);
        }
        else
        {
            // put records the instance and returns the id that read will use to find it again.
            storageId$$ = reftracker$$.put(autoBlockedHourlyCounts$$1);
            parcel$$.writeInt(storageId$$);
            // anomaly comes first. Every later field's position depends on this block writing
            // exactly the ints read expects.
            if (autoBlockedHourlyCounts$$1.anomaly == null)
            {
                parcel$$.writeInt(-1);
            }
            else
            {
                parcel$$.writeInt(autoBlockedHourlyCounts$$1.anomaly.size());
                for (java.util.List<java.lang.Integer> row : autoBlockedHourlyCounts$$1.anomaly)
                {
                    // A null row is written as -1, the same marker used for a null outer list, so
                    // read can tell it apart from an empty row of size 0.
                    if (row == null)
                    {
                        parcel$$.writeInt(-1);
                    }
                    else
                    {
                        parcel$$.writeInt(row.size());
                        for (java.lang.Integer count : row)
                        {
                            // Each cell carries a presence flag because a bare int cannot express
                            // null. 1 is the only non-null flag written.
                            if (count == null)
                            {
                                parcel$$.writeInt(-1);
                            }
                            else
                            {
                                parcel$$.writeInt(1);
                                // count is unboxed here; the null case is handled by the branch
                                // above, so this never unboxes null.
                                parcel$$.writeInt(count);
                            }
                        }
                    }
                }
            }
            // adBlocking is second and uses the same grid encoding as anomaly.
            if (autoBlockedHourlyCounts$$1.adBlocking == null)
            {
                parcel$$.writeInt(-1);
            }
            else
            {
                parcel$$.writeInt(autoBlockedHourlyCounts$$1.adBlocking.size());
                for (java.util.List<java.lang.Integer> row : autoBlockedHourlyCounts$$1.adBlocking)
                {
                    if (row == null)
                    {
                        parcel$$.writeInt(-1);
                    }
                    else
                    {
                        parcel$$.writeInt(row.size());
                        for (java.lang.Integer count : row)
                        {
                            if (count == null)
                            {
                                parcel$$.writeInt(-1);
                            }
                            else
                            {
                                parcel$$.writeInt(1);
                                parcel$$.writeInt(count);
                            }
                        }
                    }
                }
            }
            // adultAndSensitive is third in the stream.
            if (autoBlockedHourlyCounts$$1.adultAndSensitive == null)
            {
                parcel$$.writeInt(-1);
            }
            else
            {
                parcel$$.writeInt(autoBlockedHourlyCounts$$1.adultAndSensitive.size());
                for (java.util.List<java.lang.Integer> row : autoBlockedHourlyCounts$$1.adultAndSensitive)
                {
                    if (row == null)
                    {
                        parcel$$.writeInt(-1);
                    }
                    else
                    {
                        parcel$$.writeInt(row.size());
                        for (java.lang.Integer count : row)
                        {
                            if (count == null)
                            {
                                parcel$$.writeInt(-1);
                            }
                            else
                            {
                                parcel$$.writeInt(1);
                                parcel$$.writeInt(count);
                            }
                        }
                    }
                }
            }
            // secureAndProtect is fourth.
            if (autoBlockedHourlyCounts$$1.secureAndProtect == null)
            {
                parcel$$.writeInt(-1);
            }
            else
            {
                parcel$$.writeInt(autoBlockedHourlyCounts$$1.secureAndProtect.size());
                for (java.util.List<java.lang.Integer> row : autoBlockedHourlyCounts$$1.secureAndProtect)
                {
                    if (row == null)
                    {
                        parcel$$.writeInt(-1);
                    }
                    else
                    {
                        parcel$$.writeInt(row.size());
                        for (java.lang.Integer count : row)
                        {
                            if (count == null)
                            {
                                parcel$$.writeInt(-1);
                            }
                            else
                            {
                                parcel$$.writeInt(1);
                                parcel$$.writeInt(count);
                            }
                        }
                    }
                }
            }
            // ipThreat is fifth.
            if (autoBlockedHourlyCounts$$1.ipThreat == null)
            {
                parcel$$.writeInt(-1);
            }
            else
            {
                parcel$$.writeInt(autoBlockedHourlyCounts$$1.ipThreat.size());
                for (java.util.List<java.lang.Integer> row : autoBlockedHourlyCounts$$1.ipThreat)
                {
                    if (row == null)
                    {
                        parcel$$.writeInt(-1);
                    }
                    else
                    {
                        parcel$$.writeInt(row.size());
                        for (java.lang.Integer count : row)
                        {
                            if (count == null)
                            {
                                parcel$$.writeInt(-1);
                            }
                            else
                            {
                                parcel$$.writeInt(1);
                                parcel$$.writeInt(count);
                            }
                        }
                    }
                }
            }
            // teenagers is sixth.
            if (autoBlockedHourlyCounts$$1.teenagers == null)
            {
                parcel$$.writeInt(-1);
            }
            else
            {
                parcel$$.writeInt(autoBlockedHourlyCounts$$1.teenagers.size());
                for (java.util.List<java.lang.Integer> row : autoBlockedHourlyCounts$$1.teenagers)
                {
                    if (row == null)
                    {
                        parcel$$.writeInt(-1);
                    }
                    else
                    {
                        parcel$$.writeInt(row.size());
                        for (java.lang.Integer count : row)
                        {
                            if (count == null)
                            {
                                parcel$$.writeInt(-1);
                            }
                            else
                            {
                                parcel$$.writeInt(1);
                                parcel$$.writeInt(count);
                            }
                        }
                    }
                }
            }
            // kids is last. A new field needs a block appended after this one and a matching block
            // at the end of read.
            if (autoBlockedHourlyCounts$$1.kids == null)
            {
                parcel$$.writeInt(-1);
            }
            else
            {
                parcel$$.writeInt(autoBlockedHourlyCounts$$1.kids.size());
                for (java.util.List<java.lang.Integer> row : autoBlockedHourlyCounts$$1.kids)
                {
                    if (row == null)
                    {
                        parcel$$.writeInt(-1);
                    }
                    else
                    {
                        parcel$$.writeInt(row.size());
                        for (java.lang.Integer count : row)
                        {
                            if (count == null)
                            {
                                parcel$$.writeInt(-1);
                            }
                            else
                            {
                                parcel$$.writeInt(1);
                                parcel$$.writeInt(count);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the ints in the order write produced them. A size of -1 yields a null list, and
     * because each loop runs only while its index is below the size, a negative size also skips
     * the loop. A stream written with a different field order or encoding shifts every later
     * field.
     */
    public static AutoBlockedHourlyCounts read(Parcel parcel$$, IdentityCollection reftracker$$)
    {
        int id$$ = parcel$$.readInt();
        // A known id returns the instance built earlier in this parcel. A reserved id is still
        // under construction, which is treated as a loop.
        if (reftracker$$.containsKey(id$$))
        {
            if (reftracker$$.isReserved(id$$))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AutoBlockedHourlyCounts) reftracker$$.get(id$$);
        }
        // The new object is registered under a reserved key before its fields are read, then under
        // the stream id at the end.
        int key$$ = reftracker$$.reserve();
        AutoBlockedHourlyCounts autoBlockedHourlyCounts$$3 = new AutoBlockedHourlyCounts();
        reftracker$$.put(key$$, autoBlockedHourlyCounts$$3);
        int anomalySize$$ = parcel$$.readInt();
        // A negative size gives null; otherwise the list is presized to the count read.
        java.util.ArrayList anomaly$$ = anomalySize$$ < 0 ? null : new java.util.ArrayList(anomalySize$$);
        // For the stream 2, 2, 1, 5, -1, -1: row 0 has size 2, flag 1 then 5 gives 5, and flag -1
        // gives null. Row 1 has size -1, giving null, so the result is [[5, null], null].
        for (int row = 0; row < anomalySize$$; row++)
        {
            int rowSize$$ = parcel$$.readInt();
            // A null row (size -1) is still added to the outer list as null, which keeps row
            // positions intact; the inner loop runs zero times for it.
            java.util.ArrayList rowList$$ = rowSize$$ < 0 ? null : new java.util.ArrayList(rowSize$$);
            for (int column = 0; column < rowSize$$; column++)
            {
                java.lang.Integer value;
                // The flag must be read before the value. It is -1 for null and 1 otherwise, and
                // any non-negative flag is followed by one value int.
                if (parcel$$.readInt() < 0)
                {
                    value = null;
                }
                else
                {
                    value = parcel$$.readInt();
                }
                rowList$$.add(value);
            }
            anomaly$$.add(rowList$$);
        }
        autoBlockedHourlyCounts$$3.anomaly = anomaly$$;
        // adBlocking is read second, matching write.
        int adBlockingSize$$ = parcel$$.readInt();
        java.util.ArrayList adBlocking$$ = adBlockingSize$$ < 0 ? null : new java.util.ArrayList(adBlockingSize$$);
        for (int row = 0; row < adBlockingSize$$; row++)
        {
            int rowSize$$ = parcel$$.readInt();
            java.util.ArrayList rowList$$ = rowSize$$ < 0 ? null : new java.util.ArrayList(rowSize$$);
            for (int column = 0; column < rowSize$$; column++)
            {
                java.lang.Integer value;
                if (parcel$$.readInt() < 0)
                {
                    value = null;
                }
                else
                {
                    value = parcel$$.readInt();
                }
                rowList$$.add(value);
            }
            adBlocking$$.add(rowList$$);
        }
        autoBlockedHourlyCounts$$3.adBlocking = adBlocking$$;
        // adultAndSensitive, third.
        int adultAndSensitiveSize$$ = parcel$$.readInt();
        java.util.ArrayList adultAndSensitive$$ = adultAndSensitiveSize$$ < 0 ? null : new java.util.ArrayList(adultAndSensitiveSize$$);
        for (int row = 0; row < adultAndSensitiveSize$$; row++)
        {
            int rowSize$$ = parcel$$.readInt();
            java.util.ArrayList rowList$$ = rowSize$$ < 0 ? null : new java.util.ArrayList(rowSize$$);
            for (int column = 0; column < rowSize$$; column++)
            {
                java.lang.Integer value;
                if (parcel$$.readInt() < 0)
                {
                    value = null;
                }
                else
                {
                    value = parcel$$.readInt();
                }
                rowList$$.add(value);
            }
            adultAndSensitive$$.add(rowList$$);
        }
        autoBlockedHourlyCounts$$3.adultAndSensitive = adultAndSensitive$$;
        // secureAndProtect, fourth.
        int secureAndProtectSize$$ = parcel$$.readInt();
        java.util.ArrayList secureAndProtect$$ = secureAndProtectSize$$ < 0 ? null : new java.util.ArrayList(secureAndProtectSize$$);
        for (int row = 0; row < secureAndProtectSize$$; row++)
        {
            int rowSize$$ = parcel$$.readInt();
            java.util.ArrayList rowList$$ = rowSize$$ < 0 ? null : new java.util.ArrayList(rowSize$$);
            for (int column = 0; column < rowSize$$; column++)
            {
                java.lang.Integer value;
                if (parcel$$.readInt() < 0)
                {
                    value = null;
                }
                else
                {
                    value = parcel$$.readInt();
                }
                rowList$$.add(value);
            }
            secureAndProtect$$.add(rowList$$);
        }
        autoBlockedHourlyCounts$$3.secureAndProtect = secureAndProtect$$;
        // ipThreat, fifth.
        int ipThreatSize$$ = parcel$$.readInt();
        java.util.ArrayList ipThreat$$ = ipThreatSize$$ < 0 ? null : new java.util.ArrayList(ipThreatSize$$);
        for (int row = 0; row < ipThreatSize$$; row++)
        {
            int rowSize$$ = parcel$$.readInt();
            java.util.ArrayList rowList$$ = rowSize$$ < 0 ? null : new java.util.ArrayList(rowSize$$);
            for (int column = 0; column < rowSize$$; column++)
            {
                java.lang.Integer value;
                if (parcel$$.readInt() < 0)
                {
                    value = null;
                }
                else
                {
                    value = parcel$$.readInt();
                }
                rowList$$.add(value);
            }
            ipThreat$$.add(rowList$$);
        }
        autoBlockedHourlyCounts$$3.ipThreat = ipThreat$$;
        // teenagers, sixth.
        int teenagersSize$$ = parcel$$.readInt();
        java.util.ArrayList teenagers$$ = teenagersSize$$ < 0 ? null : new java.util.ArrayList(teenagersSize$$);
        for (int row = 0; row < teenagersSize$$; row++)
        {
            int rowSize$$ = parcel$$.readInt();
            java.util.ArrayList rowList$$ = rowSize$$ < 0 ? null : new java.util.ArrayList(rowSize$$);
            for (int column = 0; column < rowSize$$; column++)
            {
                java.lang.Integer value;
                if (parcel$$.readInt() < 0)
                {
                    value = null;
                }
                else
                {
                    value = parcel$$.readInt();
                }
                rowList$$.add(value);
            }
            teenagers$$.add(rowList$$);
        }
        autoBlockedHourlyCounts$$3.teenagers = teenagers$$;
        // kids is read last, matching the final block in write.
        int kidsSize$$ = parcel$$.readInt();
        java.util.ArrayList kids$$ = kidsSize$$ < 0 ? null : new java.util.ArrayList(kidsSize$$);
        for (int row = 0; row < kidsSize$$; row++)
        {
            int rowSize$$ = parcel$$.readInt();
            java.util.ArrayList rowList$$ = rowSize$$ < 0 ? null : new java.util.ArrayList(rowSize$$);
            for (int column = 0; column < rowSize$$; column++)
            {
                java.lang.Integer value;
                if (parcel$$.readInt() < 0)
                {
                    value = null;
                }
                else
                {
                    value = parcel$$.readInt();
                }
                rowList$$.add(value);
            }
            kids$$.add(rowList$$);
        }
        autoBlockedHourlyCounts$$3.kids = kids$$;
        // Registering under the stream id lets a later reference to the same id in this parcel
        // return this object.
        reftracker$$.put(id$$, autoBlockedHourlyCounts$$3);
        return autoBlockedHourlyCounts$$3;
    }

    @Override
    public AutoBlockedHourlyCounts getParcel()
    {
        // Returns the instance passed to the constructor, or the one rebuilt by createFromParcel.
        return autoBlockedHourlyCounts$$0;
    }
}
