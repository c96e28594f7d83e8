package mappers

import android.view.View
import wifisecurity.WpaMode

/**
 * Which sections of the pods list a WPA mode shows: a WPA2/WPA3 network with guest device security
 * shows its home and guest passwords, the limited access switch and the shared devices instead of
 * the network name; any other network shows the name alone.
 */
class WpaModePresentationToUiModel {

    fun toUi(wpaMode: WpaMode?): Sections = Sections(wpaMode == WpaMode.Transition)

    class Sections(private val isTransition: Boolean) {

        fun apply(
            isGuestSecurityEnabled: Boolean,
            ssidLayout: View?,
            guestWifiPasswordView: View?,
            homeWifiPasswordView: View?,
            wpa3DividerView: View?,
            limitedNetworkAccessView: View?,
            limitedNetworkDividerView: View?,
            shareDevicesView: View?,
            shareDevicesDividerView: View?
        ) {
            val wpa3 = isTransition && isGuestSecurityEnabled
            ssidLayout?.visibility = if (wpa3) View.GONE else View.VISIBLE
            listOf(
                guestWifiPasswordView, homeWifiPasswordView, wpa3DividerView, limitedNetworkAccessView,
                limitedNetworkDividerView, shareDevicesView, shareDevicesDividerView
            ).forEach { it?.visibility = if (wpa3) View.VISIBLE else View.GONE }
        }
    }
}
