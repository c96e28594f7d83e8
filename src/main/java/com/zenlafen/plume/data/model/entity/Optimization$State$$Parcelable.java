/*
 * Wraps a single Optimization.State for parcelling: it is written as an identity id plus the
 * constant's name and read back with Enum.valueOf. write and read keep the same order, id first
 * and then name. Each top-level writeToParcel or createFromParcel call uses a fresh
 * IdentityCollection, so ids are only meaningful inside one parcel.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Optimization$State$$Parcelable implements Parcelable, ParcelWrapper<Optimization.State> {
	public Optimization.State state$$0;
	public static final Creator<Optimization$State$$Parcelable> CREATOR = new Creator<Optimization$State$$Parcelable>() {

	    public Optimization$State$$Parcelable createFromParcel(Parcel parcel$$1) {
	        return new Optimization$State$$Parcelable(Optimization$State$$Parcelable.read(parcel$$1, new IdentityCollection()));
	    }

	    public Optimization$State$$Parcelable[] newArray(int size) {
	        return new Optimization$State$$Parcelable[size];
	    }
	};

	public Optimization$State$$Parcelable(Optimization.State state$$2) {
	    state$$0 = state$$2;
	}

	public int describeContents() {
	    return 0;
	}

	public void writeToParcel(Parcel parcel$$3, int flags) {
	    write(state$$0, parcel$$3, flags, new IdentityCollection());
	}

	/**
	 * A value already seen in this map writes only its id. Otherwise put assigns a new id, which
	 * goes out before the name, and a null state is sent as a null string.
	 */
	public static void write(Optimization.State state$$1, Parcel parcel$$4, int flags$$1, IdentityCollection identity$$1) {
	    int identity$$0 = identity$$1.getKey(state$$1);
	    if (identity$$0 != -1) {
	        parcel$$4.writeInt(identity$$0);
	    } else {
	        parcel$$4.writeInt(identity$$1.put(state$$1));
	        parcel$$4.writeString(state$$1 == null ? null : state$$1.name());
	    }
	}

	/**
	 * No slot is reserved here because there are no nested fields to read between the id and the
	 * value. The resulting constant, possibly null, is stored directly under the id read from the
	 * parcel.
	 */
	public static Optimization.State read(Parcel parcel$$5, IdentityCollection identity$$2) {
	    int id$$1 = parcel$$5.readInt();
	    if (identity$$2.containsKey(id$$1)) {
	        if (identity$$2.isReserved(id$$1)) {
	            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
	        }
	        return (Optimization.State) identity$$2.get(id$$1);
	    }
	    Optimization.State state$$3;
	    String name$$4 = parcel$$5.readString();
	    state$$3 = name$$4 == null ? null : Enum.valueOf(Optimization.State.class, name$$4);
	    identity$$2.put(id$$1, state$$3);
	    return state$$3;
	}

	public Optimization.State getParcel() {
	    return state$$0;
	}
}
