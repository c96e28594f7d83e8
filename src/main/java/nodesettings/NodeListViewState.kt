package nodesettings

import com.zenlafen.plume.data.model.entity.PasswordInvitationUiModel
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.domain.entity.node.Node
import purchase.PodPurchaseType
import wifisecurity.WpaMode

/**
 * What the pods list (NodeListFragment) shows: the home Wi-Fi's mode with its passwords, the guest
 * network of WPA3 mode, the pods and the pod purchase offer.
 */
data class NodeListViewState(
    val wifiMode: WifiModeUi = WifiModeUi.Unknown,
    val wpaMode: WpaMode = WpaMode.Unknown,
    /** Whether WPA2/WPA3 networks keep guest devices apart (their guest sections then show). */
    val wpaModeSettings: Boolean = false,
    val isLimitedNetworkAccessEnabled: Boolean = false,
    val guestSsid: String = "",
    val guestPassword: String = "",
    val guestDeviceCount: Int = 0,
    val nodes: List<Node> = emptyList(),
    val podPurchase: PodPurchaseType = PodPurchaseType.None,
    val selectedNodeId: String = "",
    val limitedAccessMoreInfoUrl: String = ""
) {

    /** The home network's name, with its password section where the mode has one. */
    sealed class WifiModeUi {
        abstract val name: String

        /** A network with a home password and, beside it, the internet-only password. */
        data class Password(val value: Network, val zone: Zone) : WifiModeUi() {
            override val name get() = value.name
        }

        /** A network edited by its SSID alone. */
        data class Ssid(override val name: String) : WifiModeUi()

        /** WPA3: the home password shown with the devices on it, and a guest network beside it. */
        data class Wpa3(val value: Network, val deviceCount: Int) : WifiModeUi() {
            override val name get() = value.name
        }

        /** The network's name alone, without its passwords. */
        data class Text(override val name: String) : WifiModeUi()

        /** Not known yet. */
        object Unknown : WifiModeUi() {
            override val name = ""
        }
    }

    /** One network's passwords as the screen shows them. */
    data class Network(
        val name: String,
        val zone: AccessZoneUiModel,
        val password: PasswordUiModel,
        val invitation: PasswordInvitationUiModel,
        val internetOnlyZone: AccessZoneUiModel? = null,
        val internetPassword: PasswordUiModel? = null,
        val internetOnlyInvitation: PasswordInvitationUiModel? = null
    )

    /** The internet-only password section: shown (enabled: no password yet, offer a new one) or hidden. */
    sealed class Zone {
        data class Visible(val enabled: Boolean) : Zone()
        object Hidden : Zone()
    }
}
