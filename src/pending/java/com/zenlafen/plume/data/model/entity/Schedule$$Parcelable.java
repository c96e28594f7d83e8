/*
 * Lets a Schedule travel in an Android Parcel. Its fields are written in this order: the time
 * intervals, the start and end times, then the days of week. The intervals are delegated to
 * TimeInterval$$Parcelable with the same IdentityCollection, so an interval instance repeated
 * within one schedule is written once and read back as one shared object. Each list is preceded by
 * its size, with -1 marking null, so null and empty lists survive the round trip as different
 * values. read must consume values in exactly the order write emits them.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Schedule$$Parcelable implements Parcelable, ParcelWrapper<Schedule> {

    private Schedule schedule;

    public Schedule$$Parcelable(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(schedule, parcel, flags, new IdentityCollection());
    }

    public static void write(Schedule schedule, Parcel parcel, int flags, IdentityCollection parcelidentityreferencetracker) {
        int identity = parcelidentityreferencetracker.getKey(schedule);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelidentityreferencetracker.put(schedule));
            // A null list is written as size -1 and an empty list as size 0, which read turns back
            // into null and an empty ArrayList respectively.
            if (schedule.times == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(schedule.times.size());
                for (TimeInterval timeinterval : schedule.times) {
                    // Passing the shared tracker means an interval already written in this pass is
                    // emitted as its identity only.
                    TimeInterval$$Parcelable.write(timeinterval, parcel, flags, parcelidentityreferencetracker);
                }
            }
            parcel.writeString(schedule.startTime);
            parcel.writeString(schedule.endTime);
            if (schedule.daysOfWeek == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(schedule.daysOfWeek.size());
                for (Schedule.DayOfWeek dayofweek : schedule.daysOfWeek) {
                    // Each day travels by enum constant name, for example Mon as "Mon", with a
                    // null element kept as a null string.
                    parcel.writeString(((dayofweek == null) ? (null) : (dayofweek.name())));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Schedule getParcel() {
        return schedule;
    }

    public static final Parcelable.Creator<Schedule$$Parcelable> CREATOR = new Parcelable.Creator<Schedule$$Parcelable>() {
        @Override
        public Schedule$$Parcelable createFromParcel(Parcel parcel) {
            return new Schedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Schedule$$Parcelable[] newArray(int size) {
            return new Schedule$$Parcelable[size];
        }
    };

    public static Schedule read(Parcel parcel, IdentityCollection parcelidentityreferencetracker) {
        int identity = parcel.readInt();
        if (parcelidentityreferencetracker.containsKey(identity)) {
            if (parcelidentityreferencetracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Schedule)parcelidentityreferencetracker.get(identity);
        }
        int id = parcelidentityreferencetracker.reserve();
        Schedule schedule = new Schedule();
        parcelidentityreferencetracker.put(id, schedule);
        List<TimeInterval> list;
        // Any negative size yields a null list; for a size such as 3, exactly three TimeInterval
        // reads follow.
        int size2 = parcel.readInt();
        if (size2 < 0) {
            list = null;
        } else {
            list = new ArrayList<TimeInterval>(size2);
            for (int i2 = 0; i2 < size2; i2++) {
                // The same tracker is passed down, so an interval identity seen earlier in this
                // parcel returns the instance already built.
                list.add(TimeInterval$$Parcelable.read(parcel, parcelidentityreferencetracker));
            }
        }
        schedule.times = list;
        schedule.startTime = parcel.readString();
        schedule.endTime = parcel.readString();
        List<Schedule.DayOfWeek> list1;
        int size1 = parcel.readInt();
        if (size1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<>(size1);
            for (int i1 = 0; i1 < size1; i1++) {
                String dayofweek = parcel.readString();
                // Enum.valueOf throws IllegalArgumentException if the string names no DayOfWeek
                // constant; a null string gives a null element.
                list1.add(((dayofweek == null) ? (null) : (Enum.valueOf(Schedule.DayOfWeek.class, dayofweek))));
            }
        }
        schedule.daysOfWeek = list1;
        // Only after every field is read is the schedule stored under the identity from the
        // parcel, replacing the reserved entry made before the fields were read.
        parcelidentityreferencetracker.put(identity, schedule);
        return schedule;
    }
}
