package navgraph

import androidx.navigation.NavDirections

/** The ways to the network's settings. */
object NetworkDirections {

    /** The Wi-Fi passwords of the network [networkId]: its home zone's page. */
    fun toNetworkSettings(networkId: String?): NavDirections =
        directions.MainDirections.actionToGuestPassword(com.zenlafen.plume.domain.entity.device.AccessZoneUiModel.Type.HOME)
}
