package domain

import com.zenlafen.plume.domain.entity.device.Freeze

/** A device of the location as the app's screens use it, made from the cached or fetched device. */
data class DeviceDomainModel2(
    val mac: String,
    val name: String,
    val nickname: String?,
    val hostName: String?,
    val ip: String?,
    val icon: String?,
    val isConnected: Boolean,
    val channel: Int,
    val freqBand: String?,
    val personId: String?,
    val category: String?,
    val brand: String?,
    val model: String?,
    val freeze: Freeze?
)
