/*
 * Moves a PasswordInvitation through an Android Parcel. write sends an identity id, then createdAt
 * as a Serializable, keyId, id and url, and read takes them back in that order. Any new field must
 * therefore sit at the same position in both methods. The IdentityCollection means a second
 * reference to the same invitation in one parcel costs only its id.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PasswordInvitation$$Parcelable implements Parcelable, ParcelWrapper<PasswordInvitation> {
   public static final Creator<PasswordInvitation$$Parcelable> CREATOR = new Creator() {
      public PasswordInvitation$$Parcelable createFromParcel(Parcel parcel) {
         return new PasswordInvitation$$Parcelable(PasswordInvitation$$Parcelable.read(parcel, new IdentityCollection()));
      }
      public PasswordInvitation$$Parcelable[] newArray(int size) {
         return new PasswordInvitation$$Parcelable[size];
      }
   };
   public PasswordInvitation passwordInvitation$$0;

   public PasswordInvitation$$Parcelable(PasswordInvitation invitation) {
      this.passwordInvitation$$0 = invitation;
   }

   /**
    * Returns the instance already built for a known id. A reserved id means the object is still
    * under construction, so the read fails with ParcelerRuntimeException.
    */
   public static PasswordInvitation read(Parcel parcel, IdentityCollection identityMap) {
      int id = parcel.readInt();
      if (identityMap.containsKey(id)) {
         if (identityMap.isReserved(id)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (PasswordInvitation)identityMap.get(id);
         }
      } else {
         int reservedId = identityMap.reserve();
         PasswordInvitation invitation = new PasswordInvitation();
         identityMap.put(reservedId, invitation);
         // createdAt travels as a Java-serialized Date, so this cast relies on write having passed
         // a Date or null to writeSerializable.
         invitation.createdAt = (Date)parcel.readSerializable();
         invitation.keyId = parcel.readInt();
         invitation.id = parcel.readString();
         invitation.url = parcel.readString();
         identityMap.put(id, invitation);
         return invitation;
      }
   }

   public static void write(PasswordInvitation invitation, Parcel parcel, int flags, IdentityCollection identityMap) {
      int id = identityMap.getKey(invitation);
      if (id != -1) {
         parcel.writeInt(id);
      } else {
         // put returns the fresh id for this invitation. read later meets it as an unknown id and
         // builds the object from the fields that follow.
         parcel.writeInt(identityMap.put(invitation));
         parcel.writeSerializable(invitation.createdAt);
         parcel.writeInt(invitation.keyId);
         parcel.writeString(invitation.id);
         parcel.writeString(invitation.url);
      }
   }

   public int describeContents() {
      return 0;
   }

   public PasswordInvitation getParcel() {
      return this.passwordInvitation$$0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      write(this.passwordInvitation$$0, parcel, flags, new IdentityCollection());
   }
}
