/*
 * Wraps a HostAddress for an Android Parcel, using the same identity scheme as the GeoLocation
 * wrapper. write emits an identity key and then, for a first-seen instance, the nested
 * GeoLocation, the type name, the value and the direction name. read consumes exactly that order,
 * so changing one side means changing the other. The nested GeoLocation shares the caller's
 * IdentityCollection, so it gets its own key within the same parcel. Enums travel as their Kotlin
 * constant names, not the lowercase Gson names.
 */
package com.zenlafen.plume.data.model.security

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `HostAddress$$Parcelable`(
    @JvmField
    var hostAddress: HostAddress?
) : Parcelable, ParcelWrapper<HostAddress> {

    /**
     * Each call starts a new identity collection, so deduplication covers only this one
     * HostAddress and its GeoLocation.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(hostAddress, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): HostAddress? {
        return hostAddress
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`HostAddress$$Parcelable`> =
            object : Parcelable.Creator<`HostAddress$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `HostAddress$$Parcelable` {
                    // Reading also starts a new collection, matching the one writeToParcel
                    // started.
                    return `HostAddress$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`HostAddress$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        // Instances already seen in this parcel are read back by their identity key.
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): HostAddress? {
            val identity = parcel.readInt()
            // Same lookup as the GeoLocation reader: a reserved key means the instance is still
            // being built and cannot be returned.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<HostAddress>(identity)
            }
            val reservation = identityMap.reserve()
            // Created empty through the no-argument constructor; each field is then injected by
            // reflection, since they are read-only properties.
            val hostAddress = HostAddress()
            identityMap.put(reservation, hostAddress)
            // The nested location is read first because write emits it first, and it uses the same
            // collection so its keys resolve within this parcel.
            InjectionUtil.setField(HostAddress::class.java, hostAddress, "geoLocation", `GeoLocation$$Parcelable`.read(parcel, identityMap))
            // A null string stays null; a non-null one must equal a constant name such as IPV4,
            // otherwise valueOf throws IllegalArgumentException, so the Gson name ipv4 would fail
            // here.
            val type = parcel.readString()?.let {
                HostAddress.Type.valueOf(it)
            }
            InjectionUtil.setField(HostAddress::class.java, hostAddress, "type", type)
            InjectionUtil.setField(HostAddress::class.java, hostAddress, "value", parcel.readString())
            val direction = parcel.readString()?.let {
                HostAddress.ConnectionDirection.valueOf(it)
            }
            InjectionUtil.setField(HostAddress::class.java, hostAddress, "direction", direction)
            // Stored under the parcel's key only after all fields are set.
            identityMap.put(identity, hostAddress)
            return hostAddress
        }

        @JvmStatic
        fun write(hostAddress: HostAddress?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A result of -1 means this instance is new to the collection, so its fields must be
            // written.
            val identity = identityMap.getKey(hostAddress)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(hostAddress))
                `GeoLocation$$Parcelable`.write(
                    InjectionUtil.getField(GeoLocation::class.java, HostAddress::class.java, hostAddress, "geoLocation"),
                    parcel,
                    flags,
                    identityMap
                )
                // name yields the constant name, such as IPV4, which is what valueOf expects on
                // read; a null type is written as a null string.
                val type = InjectionUtil.getField(HostAddress.Type::class.java, HostAddress::class.java, hostAddress, "type")
                parcel.writeString(type?.name)
                parcel.writeString(InjectionUtil.getField(String::class.java, HostAddress::class.java, hostAddress, "value"))
                val direction = InjectionUtil.getField(
                    HostAddress.ConnectionDirection::class.java,
                    HostAddress::class.java,
                    hostAddress,
                    "direction"
                )
                // Direction is written last because read consumes it last.
                parcel.writeString(direction?.name)
            }
        }
    }
}
