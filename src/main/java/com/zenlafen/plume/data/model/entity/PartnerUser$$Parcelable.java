/*
 * Moves a PartnerUser through an Android Parcel by handing its single UserVO field to
 * UserVO$$Parcelable. The PartnerUser's identity id is written first, then the nested UserVO using
 * the same IdentityCollection. As a result, a UserVO shared with other objects in the same parcel
 * is written once and read back as one instance.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlafen.plume.data.model.hallasan.UserVO$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PartnerUser$$Parcelable implements Parcelable, ParcelWrapper<PartnerUser> {
   public static final Creator<PartnerUser$$Parcelable> CREATOR = new Creator() {
      public PartnerUser$$Parcelable createFromParcel(Parcel parcel) {
         return new PartnerUser$$Parcelable(PartnerUser$$Parcelable.read(parcel, new IdentityCollection()));
      }
      public PartnerUser$$Parcelable[] newArray(int size) {
         return new PartnerUser$$Parcelable[size];
      }
   };
   public PartnerUser partnerUser$$0;

   public PartnerUser$$Parcelable(PartnerUser user) {
      this.partnerUser$$0 = user;
   }

   public static PartnerUser read(Parcel parcel, IdentityCollection identityMap) {
      int id = parcel.readInt();
      if (identityMap.containsKey(id)) {
         if (identityMap.isReserved(id)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (PartnerUser)identityMap.get(id);
         }
      } else {
         // The PartnerUser is put under a reserved slot before the nested UserVO is read. It is
         // stored under its parcel id only once that read returns.
         int reservedId = identityMap.reserve();
         PartnerUser user = new PartnerUser();
         identityMap.put(reservedId, user);
         user.UserVO = UserVO$$Parcelable.read(parcel, identityMap);
         identityMap.put(id, user);
         return user;
      }
   }

   /**
    * If this user was already written to this parcel, only its id goes out. Otherwise the fresh id
    * from put comes first, followed by the UserVO data.
    */
   public static void write(PartnerUser user, Parcel parcel, int flags, IdentityCollection identityMap) {
      int id = identityMap.getKey(user);
      if (id != -1) {
         parcel.writeInt(id);
      } else {
         parcel.writeInt(identityMap.put(user));
         UserVO$$Parcelable.write(user.UserVO, parcel, flags, identityMap);
      }
   }

   public int describeContents() {
      return 0;
   }

   public PartnerUser getParcel() {
      return this.partnerUser$$0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      write(this.partnerUser$$0, parcel, flags, new IdentityCollection());
   }
}
