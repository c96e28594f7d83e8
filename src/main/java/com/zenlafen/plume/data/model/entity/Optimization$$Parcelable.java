/*
 * Copies an Optimization into and out of an Android Parcel, wrapped so the Parceler runtime can
 * carry it. write emits an identity id followed by the state name, stateChangedAt, uuid and
 * _version. read consumes those same values in the same order, so the two methods must always
 * change together. During one write or read call, an IdentityCollection lets an instance met twice
 * be written once and restored as a single object.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Optimization$$Parcelable implements Parcelable, ParcelWrapper<Optimization> {
   /**
    * Each unparcel starts with an empty identity map, so shared references are resolved only
    * within a single parcel.
    */
   public static final Creator<Optimization$$Parcelable> CREATOR = new Creator() {
      public Optimization$$Parcelable createFromParcel(Parcel parcel) {
         return new Optimization$$Parcelable(Optimization$$Parcelable.read(parcel, new IdentityCollection()));
      }
      public Optimization$$Parcelable[] newArray(int size) {
         return new Optimization$$Parcelable[size];
      }
   };
   public Optimization optimization$$0;

   public Optimization$$Parcelable(Optimization optimization) {
      this.optimization$$0 = optimization;
   }

   /**
    * A known id returns the instance already built for it. An id still marked reserved means that
    * object is still being built higher up the call chain, so the read stops with an exception
    * instead of returning a half-built object.
    */
   public static Optimization read(Parcel parcel, IdentityCollection identityMap) {
      int id = parcel.readInt();
      if (identityMap.containsKey(id)) {
         if (identityMap.isReserved(id)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (Optimization)identityMap.get(id);
         }
      } else {
         // A slot is reserved and filled with the empty instance before any field is read. Once
         // all fields are set, the instance is stored again under the id read from the parcel.
         int reservedId = identityMap.reserve();
         Optimization optimization = new Optimization();
         identityMap.put(reservedId, optimization);
         String stateName = parcel.readString();
         Enum state;
         // A null name stands for a null state; a name that matches no constant makes Enum.valueOf
         // throw IllegalArgumentException.
         if (stateName != null) {
            state = Enum.valueOf(Optimization.State.class, stateName);
         } else {
            state = null;
         }

         optimization.state = (Optimization.State)state;
         optimization.stateChangedAt = parcel.readLong();
         optimization.uuid = parcel.readString();
         optimization._version = parcel.readString();
         identityMap.put(id, optimization);
         return optimization;
      }
   }

   public static void write(Optimization optimization, Parcel parcel, int flags, IdentityCollection identityMap) {
      int id = identityMap.getKey(optimization);
      // An object already in the map is written as its id alone, so the second occurrence of the
      // same instance costs one int.
      if (id != -1) {
         parcel.writeInt(id);
      } else {
         parcel.writeInt(identityMap.put(optimization));
         String stateName;
         if (optimization.state == null) {
            stateName = null;
         } else {
            stateName = optimization.state.name();
         }

         parcel.writeString(stateName);
         parcel.writeLong(optimization.stateChangedAt);
         parcel.writeString(optimization.uuid);
         parcel.writeString(optimization._version);
      }
   }

   public int describeContents() {
      return 0;
   }

   public Optimization getParcel() {
      return this.optimization$$0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      write(this.optimization$$0, parcel, flags, new IdentityCollection());
   }
}
