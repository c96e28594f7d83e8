package fl

import android.util.Log
import androidx.navigation.NavController
import com.galdenix.residential.ui.gatewayclaiming.model.WanIpGatewayPathUiModel
import com.zenlafen.plume.iguana.R
import destination.Destination
import presentation.PresentationDestination

/**
 * The settings screens that the debug screen opens. Each carries its own navigation: the screens in
 * the app's graph open through their action; the ones whose screen is not in the app (named by
 * [SettingsDestination.Absent]) open nothing and say so in the log.
 */
object SettingsDestinations {

    fun advancedConfigurationSettings(): PresentationDestination = SettingsDestination.To(R.id.nav_residential)

    fun advancedConfigurationSetupModal(): PresentationDestination = SettingsDestination.Absent("advancedConfigurationSetupModal")

    fun advancedConfigurationComplete(): PresentationDestination = SettingsDestination.Absent("advancedConfigurationComplete")

    fun setupGuestWifi(): PresentationDestination = SettingsDestination.To(R.id.setupGuestWiFiFragment)

    fun jalroLioProtectionRationale(): PresentationDestination = SettingsDestination.To(R.id.jalroLioProtectionPermissionRationaleFragment)

    fun iconGrid(): PresentationDestination = SettingsDestination.To(R.id.action_debugSettingsFragment_to_debugDeviceIconsFragment)

    fun wifiSecurity(): PresentationDestination = SettingsDestination.To(R.id.globalAction_to_wifiSecurityFragment)

    fun wpa3Password(): PresentationDestination = SettingsDestination.To(R.id.wpa3PasswordFragment)

    fun gatewayPathSelection(): PresentationDestination = SettingsDestination.To(R.id.gatewayPathSelectionFragment)

    fun wanIpClaimCheck(path: WanIpGatewayPathUiModel): PresentationDestination =
        SettingsDestination.To(R.id.wanIpClaimCheckFragment, g20.WanIpClaimCheckFragmentArgs(path).toBundle())

    fun serialNumberClaim(): PresentationDestination = SettingsDestination.To(R.id.serialNumberClaimFragment)

    fun selectDeviceList(): PresentationDestination = SettingsDestination.To(R.id.wpa3SelectDeviceListFragment)

    fun selectSingleGuestWifi(): PresentationDestination = SettingsDestination.To(R.id.wpa3SingleGuestWifiFragment)

    sealed class SettingsDestination : PresentationDestination, Destination {

        /** Opens the graph destination or action [id], with [args] when it takes any. */
        data class To(val id: Int, val args: android.os.Bundle? = null) : SettingsDestination() {
            override fun navigate(navController: NavController) = navController.navigate(id, args)
        }

        /** A screen that the app does not hold. */
        data class Absent(val name: String) : SettingsDestination() {
            override fun navigate(navController: NavController) {
                Log.w("SettingsDestinations", "No screen for $name in this app")
            }
        }
    }
}
