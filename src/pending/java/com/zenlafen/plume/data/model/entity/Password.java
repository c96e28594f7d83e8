/*
 * Holds a password record with its format, id, key, enabled flag, expiry, access zone and devices,
 * and flattens it into an Android Parcel and back. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with the same encodings, so a change to one needs the
 * matching change in the other. CREATOR is the entry Android uses to rebuild an instance, and it
 * delegates to that constructor. PasswordType values map to JSON strings through Gson.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has its own parcel layout here, distinct from the one in Password$$Parcelable. Data written by
 * one cannot be read by the other.
 */
public class Password implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<Password> CREATOR = new Creator<Password>() {
        @Override
        public Password createFromParcel(Parcel in) {
            return new Password(in);
        }

        @Override
        public Password[] newArray(int size) {
            return new Password[size];
        }
    };
    public PasswordType format;
    public int id;
    public String encryptionKey;
    public boolean enable;
    public Date expiresAt;
    /**
     * Boxed so that a missing zone id stays null and is not confused with zone 0.
     */
    public Integer  accessZoneId;
    public AccessZone.Type  accessZone;
    public List<UserDevice> devices;

    public List<UserDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<UserDevice> devices) {
        this.devices = devices;
    }

    public AccessZone.Type getAccessZone() {
        return accessZone;
    }

    public void setAccessZone(AccessZone.Type accessZone) {
        this.accessZone = accessZone;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Integer getAccessZoneId() {
        return accessZoneId;
    }

    public void setAccessZoneId(Integer accessZoneId) {
        this.accessZoneId = accessZoneId;
    }

    /**
     * Leaves id at 0, enable false and every reference field null; Password$$Parcelable.read fills
     * fields in after calling it.
     */
    public Password() {
    }

    public PasswordType getFormat() {
        return format;
    }

    public void setFormat(PasswordType format) {
        this.format = format;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /**
     * A null device list counts as zero.
     */
    public int getDeviceCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.encryptionKey);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        // writeValue tags the value with its type, so a null format is written as a null tag and
        // reads back as null.
        dest.writeValue(this.format);
        // A flag byte precedes the list, so null and empty lists stay distinct after reading.
        if (this.devices == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.devices);
        }
        // -1 stands for a null date, and the constructor turns -1 back into null.
        dest.writeLong(this.expiresAt != null ? this.expiresAt.getTime() : -1);
        dest.writeValue(this.accessZone);
        // Flag 0 means null. After flag 1, the int value follows.
        if (this.accessZoneId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.accessZoneId);
        }
    }

    public Password(Parcel in) {
        this.id = in.readInt();
        this.encryptionKey = in.readString();
        // Any non-zero byte reads as true, while writeToParcel only emits 0 or 1.
        this.enable = in.readByte() != 0;
        this.format = (PasswordType) in.readValue(PasswordType.class.getClassLoader());
        // Only flag 1 means a list follows. Any other byte leaves devices null.
        if (in.readByte() == 1) {
            this.devices = new ArrayList<UserDevice>();
            // readList appends into the fresh list, using UserDevice's class loader to rebuild
            // each element.
            in.readList(this.devices, UserDevice.class.getClassLoader());
        } else {
            this.devices = null;
        }
        long tmpExpiresAt = in.readLong();
        this.expiresAt = tmpExpiresAt != -1 ? new Date(tmpExpiresAt) : null;
        this.accessZone = (AccessZone.Type) in.readValue(AccessZone.Type.class.getClassLoader());
        // Only flag 0 means null; any other byte reads the int that follows.
        if (in.readByte() == 0) {
            this.accessZoneId = null;
        } else {
            this.accessZoneId = in.readInt();
        }
    }

    public enum PasswordType {
        /**
         * Gson reads and writes these enum values as the JSON strings shown, not as the constant
         * names.
         */
        @SerializedName("encryptionKey") ENCRYPTION_KEY,
        @SerializedName("phoneNumber") PHONE_NUMBER;
    }

}
