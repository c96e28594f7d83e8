/*
 * Lets a WiFiDashboard travel through an Android Parcel by wrapping it and writing its fields in a
 * fixed order: an identity key, the SSID, the zone count, then each zone as a Serializable. read
 * consumes exactly that sequence, so any change to write's order must be mirrored there. Both
 * sides share one IdentityCollection per operation, so an instance met again is written as just
 * its key and read back as the same object.
 */
package com.galdenix.residential.data.core.wifipassword.datasource.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlafen.plume.data.model.entity.WiFiDashboard
import com.zenlafen.plume.domain.entity.device.AccessZone
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `WiFiDashboard$$Parcelable`(
    private val wiFiDashboard: WiFiDashboard,
) : Parcelable, ParcelWrapper<WiFiDashboard> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(wiFiDashboard, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): WiFiDashboard = wiFiDashboard

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`WiFiDashboard$$Parcelable`> =
            object : Parcelable.Creator<`WiFiDashboard$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `WiFiDashboard$$Parcelable` =
                    `WiFiDashboard$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`WiFiDashboard$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): WiFiDashboard {
            val identity = parcel.readInt()
            // An already seen identity refers back to an instance read earlier
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity)
            }
            // A slot is reserved before any field is read, and the dashboard is keyed under the
            // parcel's identity only after all its fields are consumed.
            val reservation = identityMap.reserve()
            val dashboard = WiFiDashboard()
            identityMap.put(reservation, dashboard)
            dashboard.ssid = parcel.readString()
            val size = parcel.readInt()
            val accessZones: ArrayList<AccessZone>?
            // A negative size marks a null list
            if (size < 0) {
                accessZones = null
            } else {
                accessZones = ArrayList(size)
                for (i in 0 until size) {
                    // Each entry is cast back to AccessZone, so a parcel holding any other
                    // serializable type fails here with ClassCastException.
                    accessZones.add(parcel.readSerializable() as AccessZone)
                }
            }
            dashboard.accessZones = accessZones
            identityMap.put(identity, dashboard)
            return dashboard
        }

        @JvmStatic
        fun write(dashboard: WiFiDashboard, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this dashboard has not yet been written during this operation.
            val identity = identityMap.getKey(dashboard)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // The key returned by put is written first, so a later reference to the same
                // instance can be written as this key alone.
                parcel.writeInt(identityMap.put(dashboard))
                parcel.writeString(dashboard.ssid)
                val accessZones = dashboard.accessZones
                if (accessZones == null) {
                    // Example: a null list writes -1 and an empty list writes 0 with no entries
                    // after it, so read tells them apart by the sign.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(accessZones.size)
                    for (zone in dashboard.accessZones!!) {
                        parcel.writeSerializable(zone)
                    }
                }
            }
        }
    }
}
