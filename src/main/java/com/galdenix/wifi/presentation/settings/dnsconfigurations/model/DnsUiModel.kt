/*
 * Carries the custom-DNS toggle and the primary and optional secondary server strings as a value
 * that Android can pass through a Parcel.
 */
package com.galdenix.wifi.presentation.settings.dnsconfigurations.model

import android.os.Parcel
import android.os.Parcelable

data class DnsUiModel(
    val isCustomDnsEnabled: Boolean = false,
    val primaryDns: String = "",
    val secondaryDns: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCustomDnsEnabled) 1 else 0)
        parcel.writeString(primaryDns)
        parcel.writeString(secondaryDns)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DnsUiModel> {
        /**
         * Reads the fields in the order writeToParcel wrote them; any nonzero int becomes true,
         * and primaryDns is asserted non-null because it is written from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): DnsUiModel {
            return DnsUiModel(
                isCustomDnsEnabled = parcel.readInt() != 0,
                primaryDns = parcel.readString()!!,
                secondaryDns = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DnsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
