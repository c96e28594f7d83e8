package homeevents

import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel

/** What the Wi-Fi settings' access zone pages post on the app's bus (bus.AppBus). */
object AccessZoneEvents {

    /** Add a password to [accessZone]. */
    data class CreatePasswordEvent(val accessZone: AccessZoneUiModel)

    /** Edit [accessZone] (its name and devices). */
    data class EditAccessZoneEvent(val accessZone: AccessZoneUiModel)
}
