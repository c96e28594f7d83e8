/*
 * Turns an AccessZone into the string label the API uses, with one fixed label per zone type.
 */
package wifi.mapper

import com.galdenix.wifi.domain.wifinetwork.model.AccessZoneType
import io.reactivex.DataToApiMapper

class AccessZoneToStringMapper : DataToApiMapper<AccessZone, String>() {

    override fun mapInternal(input: AccessZone): String {
        return when (input.zoneType) {
            AccessZoneType.Primary -> "home"
            // Secondary zones keep their own id when one is set. For example, a zoneId of null
            // gives "guests".
            AccessZoneType.Secondary -> input.zoneId ?: "guests"
            AccessZoneType.InternetAccessOnly -> "internetAccessOnly"
            // None has no label, so mapping it throws, with the whole input in the message.
            AccessZoneType.None -> throw IllegalArgumentException("Invalid access zone type: $input")
        }
    }
}
