package person

import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import presentation.PresentationDestination

/** Where the Wi-Fi settings' view model leads. */
object CreatePersonView {

    /** The password screen for a new password in [accessZone]. */
    data class AccessZoneSelected(val accessZone: AccessZoneUiModel) : PresentationDestination
}
