/*
 * Wraps a GeoLocation so it can travel in an Android Parcel, using Parceler's identity tracking.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Other wrappers, such as the HostAddress one, call write and read directly with a
 * shared collection. write emits an int identity key and, the first time an instance is seen,
 * latitude then longitude; read consumes the same sequence in the same order. Fields are read and
 * set by reflection through InjectionUtil, so renaming latitude or longitude breaks both
 * directions.
 */
package com.zenlafen.plume.data.model.security

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GeoLocation$$Parcelable`(
    @JvmField
    var geoLocation: GeoLocation?
) : Parcelable, ParcelWrapper<GeoLocation> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(geoLocation, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): GeoLocation? {
        return geoLocation
    }

    /**
     * No file descriptors are written, so the contents mask is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GeoLocation$$Parcelable`> =
            object : Parcelable.Creator<`GeoLocation$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `GeoLocation$$Parcelable` {
                    return `GeoLocation$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`GeoLocation$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        // Instances already seen in this parcel are read back by their identity key.
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): GeoLocation? {
            val identity = parcel.readInt()
            // A key already in the map means the instance was read earlier in this parcel; a key
            // that is still only reserved means its object is still being built.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<GeoLocation>(identity)
            }
            // The empty object is registered under a fresh reservation before its fields are
            // filled.
            val reservation = identityMap.reserve()
            val geoLocation = GeoLocation()
            identityMap.put(reservation, geoLocation)
            // Strings are read in the order write emits them: latitude, then longitude.
            InjectionUtil.setField(GeoLocation::class.java, geoLocation, "latitude", parcel.readString())
            InjectionUtil.setField(GeoLocation::class.java, geoLocation, "longitude", parcel.readString())
            // Only now is the object stored under the key from the parcel, so later references to
            // that key return it.
            identityMap.put(identity, geoLocation)
            return geoLocation
        }

        @JvmStatic
        fun write(geoLocation: GeoLocation?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A result of -1 means this instance has not been written with this collection yet.
            val identity = identityMap.getKey(geoLocation)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put assigns the new key, which is written before the fields so read can register
                // the object under it; a second write of the same instance through the same
                // collection emits only that int.
                parcel.writeInt(identityMap.put(geoLocation))
                parcel.writeString(InjectionUtil.getField(String::class.java, GeoLocation::class.java, geoLocation, "latitude"))
                parcel.writeString(InjectionUtil.getField(String::class.java, GeoLocation::class.java, geoLocation, "longitude"))
            }
        }
    }
}
