/*
 * Holds one device's data with no behaviour of its own. Most fields are nullable, but mac, name,
 * channel, connectionState, leafToRoot, alerts, accessZoneType, medium and the two identification
 * flags must be given. The zone appears twice: as a bare type, and as the full zone, which may be
 * null.
 */
package sv

import java.util.Date

/** A device of the location as the legacy API describes it. */
data class DeviceDomainModel(
    val mac: String,
    val hostName: String?,
    val icon: String?,
    val ip: String?,
    val nickname: String?,
    val connectionStateChangeAt: Date?,
    val vapType: String?,
    val networkId: String?,
    val channel: Int,
    val freqBand: String?,
    val roomId: String?,
    val name: String,
    val connectionState: ConnectionStateDomainModel,
    val health: HealthDomainModel?,
    val leafToRoot: List<LeafToRootDomainModel>,
    val bandwidth: BandwidthDomainModel?,
    val alerts: List<AlertDomainModel>,
    val freeze: FreezeDomainModel?,
    val accessZoneType: AccessZoneDomainModel.AccessZoneTypeDomainModel,
    val accessZone: AccessZoneDomainModel?,
    val keyId: Int?,
    val medium: MediumDomainModel,
    val personId: String?,
    val kind: DeviceKindDomainModel?,
    val type: DeviceTypeDomainModel?,
    val quarantine: QuarantineDomainModel?,
    val locallyAdministeredMac: Boolean?,
    val isPlumeTypeIdentified: Boolean,
    val isCustomerTypeIdentified: Boolean,
) {
    /**
     * The device's physical link, kept apart from connectionState, which only says whether it is
     * connected.
     */
    enum class MediumDomainModel { UNKNOWN, ETHERNET, WIFI, MOCA }
}
