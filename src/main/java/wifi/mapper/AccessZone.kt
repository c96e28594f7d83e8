package wifi.mapper

import com.galdenix.wifi.domain.wifinetwork.model.AccessZoneType

data class AccessZone(
    val zoneType: AccessZoneType,
    val zoneId: String?,
) {
    /**
     * Prints with the label "Input" rather than the class name.
     */
    override fun toString(): String = "Input(zoneType=$zoneType, zoneId=$zoneId)"
}
