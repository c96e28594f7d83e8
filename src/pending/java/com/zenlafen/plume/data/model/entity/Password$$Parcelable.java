/*
 * Moves a Password, including its list of UserDevice objects, through an Android Parcel. write
 * emits an identity id and then, in fixed order: the access zone name, the device count and
 * devices, a presence flag plus accessZoneId, enable as 1 or 0, the format name, id, encryptionKey
 * and expiresAt. read consumes exactly that sequence. Devices go through UserDevice$$Parcelable
 * with the same IdentityCollection, so a device referenced twice in one parcel is restored as one
 * instance.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Password$$Parcelable implements Parcelable, ParcelWrapper<Password> {
   public static final Creator<Password$$Parcelable> CREATOR = new Creator() {
      public Password$$Parcelable createFromParcel(Parcel parcel) {
         return new Password$$Parcelable(Password$$Parcelable.read(parcel, new IdentityCollection()));
      }
      public Password$$Parcelable[] newArray(int size) {
         return new Password$$Parcelable[size];
      }
   };
   public Password password$$0;

   public Password$$Parcelable(Password password) {
      this.password$$0 = password;
   }

   public static Password read(Parcel parcel, IdentityCollection identityMap) {
      int id = parcel.readInt();
      if (identityMap.containsKey(id)) {
         if (identityMap.isReserved(id)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (Password)identityMap.get(id);
         }
      } else {
         // The Password is put under a reserved slot before its devices are read, so it is already
         // registered while nested device reads run. It is stored under its parcel id only after
         // every field has been read.
         int reservedId = identityMap.reserve();
         Password password = new Password();
         identityMap.put(reservedId, password);
         String accessZoneName = parcel.readString();
         Enum accessZone;
         if (accessZoneName != null) {
            accessZone = Enum.valueOf(AccessZone.Type.class, accessZoneName);
         } else {
            accessZone = null;
         }

         password.accessZone = (AccessZone.Type)accessZone;
         // A negative count means the list was null, while a count of 0 yields an empty list, so
         // null and empty stay distinct.
         int deviceCount = parcel.readInt();
         ArrayList<UserDevice> devices;
         if (deviceCount < 0) {
            devices = null;
         } else {
            devices = new ArrayList<>(deviceCount);

            for(int index = 0; index < deviceCount; ++index) {
               UserDevice device = UserDevice$$Parcelable.read(parcel, identityMap);
               devices.add(device);
            }
         }

         password.devices = devices;
         // The flag before accessZoneId is -1 for null and 1 otherwise; e.g. an id of 7 is sent as
         // 1 then 7, and null as a lone -1.
         if (parcel.readInt() < 0) {
            password.accessZoneId = null;
         } else {
            password.accessZoneId = parcel.readInt();
         }

         boolean enable = false;
         // Only the value 1 restores enable as true; any other int leaves it false.
         if (parcel.readInt() == 1) {
            enable = true;
         }

         password.enable = enable;
         String formatName = parcel.readString();
         Enum format;
         if (formatName != null) {
            format = Enum.valueOf(Password.PasswordType.class, formatName);
         } else {
            format = null;
         }

         password.format = (Password.PasswordType)format;
         password.id = parcel.readInt();
         password.encryptionKey = parcel.readString();
         password.expiresAt = (Date)parcel.readSerializable();
         identityMap.put(id, password);
         return password;
      }
   }

   public static void write(Password password, Parcel parcel, int flags, IdentityCollection identityMap) {
      int id = identityMap.getKey(password);
      if (id != -1) {
         parcel.writeInt(id);
      } else {
         parcel.writeInt(identityMap.put(password));
         String formatName = null;
         String accessZoneName;
         if (password.accessZone == null) {
            accessZoneName = null;
         } else {
            accessZoneName = password.accessZone.name();
         }

         parcel.writeString(accessZoneName);
         List<UserDevice> devices = password.devices;
         byte enable = 0;
         // A null list is sent as count -1 with no elements; e.g. three devices are sent as 3
         // followed by each device's data.
         if (devices == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(password.devices.size());
            for (UserDevice device : password.devices) {
               UserDevice$$Parcelable.write(device, parcel, flags, identityMap);
            }
         }

         if (password.accessZoneId == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(1);
            parcel.writeInt(password.accessZoneId);
         }

         // enable is written as an int, 1 for true and 0 for false, matching the read side's check
         // for 1.
         if (password.enable) {
            enable = 1;
         }

         parcel.writeInt(enable);
         // A null format is sent as a null string, which read turns back into a null PasswordType.
         if (password.format != null) {
            formatName = password.format.name();
         }

         parcel.writeString(formatName);
         parcel.writeInt(password.id);
         parcel.writeString(password.encryptionKey);
         parcel.writeSerializable(password.expiresAt);
      }
   }

   public int describeContents() {
      return 0;
   }

   public Password getParcel() {
      return this.password$$0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      write(this.password$$0, parcel, flags, new IdentityCollection());
   }
}
