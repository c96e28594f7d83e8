/*
 * Moves a UserVO through an Android Parcel as a flat run of ints and strings. write emits the
 * fields and read consumes them in exactly the same order, so a change to one must be mirrored in
 * the other. Each top-level read or write gets its own IdentityCollection, which maps instances to
 * int keys so that one already handled within that parcel operation travels as its key alone.
 * CREATOR feeds read to the platform, and writeToParcel feeds write.
 */
package com.zenlafen.plume.data.model.hallasan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for UserVO, in the form of the other Parceler wrappers: an identity key (or the
 * key of an instance already written), then the count of identifications (-1 for none) and each
 * identification's login ids (count, -1 for none, then the strings).
 */
public class UserVO$$Parcelable implements Parcelable, ParcelWrapper<UserVO> {
   public static final Creator<UserVO$$Parcelable> CREATOR = new Creator<UserVO$$Parcelable>() {
      public UserVO$$Parcelable createFromParcel(Parcel parcel) {
         return new UserVO$$Parcelable(UserVO$$Parcelable.read(parcel, new IdentityCollection()));
      }
      public UserVO$$Parcelable[] newArray(int size) {
         return new UserVO$$Parcelable[size];
      }
   };
   public UserVO userVO$$0;

   public UserVO$$Parcelable(UserVO userVO) {
      this.userVO$$0 = userVO;
   }

   /**
    * The first int is always a key; a key already in the map returns the instance built for it
    * instead of reading fields again.
    */
   public static UserVO read(Parcel parcel, IdentityCollection identityMap) {
      int id = parcel.readInt();
      if (identityMap.containsKey(id)) {
         // A key that is reserved but not yet filled belongs to an instance still being built
         // further up this same read, so following it would loop.
         if (identityMap.isReserved(id)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         }
         return (UserVO) identityMap.get(id);
      }
      // The empty UserVO is registered before its fields are read, so a reference met while
      // reading them resolves to it.
      int reservedId = identityMap.reserve();
      UserVO userVO = new UserVO();
      identityMap.put(reservedId, userVO);
      int count = parcel.readInt();
      // A count of -1 leaves the list null, while 0 gives an empty list; the same holds for the
      // login ids below.
      if (count >= 0) {
         List<UserIdentificationVO> identifications = new ArrayList<>(count);
         for (int i = 0; i < count; i++) {
            UserIdentificationVO identification = new UserIdentificationVO();
            int ids = parcel.readInt();
            if (ids >= 0) {
               List<String> loginIds = new ArrayList<>(ids);
               for (int j = 0; j < ids; j++) {
                  loginIds.add(parcel.readString());
               }
               identification.setLoginID(loginIds);
            }
            identifications.add(identification);
         }
         userVO.setUserIdentificationVO(identifications);
      }
      identityMap.put(id, userVO);
      return userVO;
   }

   public static void write(UserVO userVO, Parcel parcel, int flags, IdentityCollection identityMap) {
      // getKey answers -1 for an instance not yet written; any other answer means it was written
      // earlier in this parcel, so only its key goes out.
      int id = identityMap.getKey(userVO);
      if (id != -1) {
         parcel.writeInt(id);
         return;
      }
      parcel.writeInt(identityMap.put(userVO));
      List<UserIdentificationVO> identifications = userVO == null ? null : userVO.getUserIdentificationVO();
      if (identifications == null) {
         parcel.writeInt(-1);
         return;
      }
      parcel.writeInt(identifications.size());
      // Identifications carry no key of their own, so one shared between entries comes back as
      // separate copies.
      for (UserIdentificationVO identification : identifications) {
         List<String> loginIds = identification.getLoginID();
         if (loginIds == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(loginIds.size());
            for (String loginId : loginIds) {
               parcel.writeString(loginId);
            }
         }
      }
   }

   public int describeContents() {
      return 0;
   }

   public UserVO getParcel() {
      return this.userVO$$0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      write(this.userVO$$0, parcel, flags, new IdentityCollection());
   }
}
