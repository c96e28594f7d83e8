package v00

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The main navigation graph's global actions, with their arguments. */
object AppNavigation {

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** Device details of the device with this MAC. */
    fun toDeviceDetails(mac: String, startedFromMain: Boolean = false): NavDirections =
        Directions(R.id.globalAction_to_deviceDetails, bundleOf("deviceMac" to mac, "startedFromMain" to startedFromMain))

    /** The home screen. */
    fun toHome(isFromOnboarding: Boolean, showSmartThingsDialog: Boolean): NavDirections =
        Directions(
            R.id.globalAction_to_home,
            bundleOf("isFromOnboarding" to isFromOnboarding, "showSmartThingsDialog" to showSmartThingsDialog)
        )

    /** Membership renewal at the store's price for the period. */
    fun toMembershipRenewal(price: String, period: String): NavDirections =
        Directions(R.id.globalAction_to_membershipRenewal, bundleOf("price" to price, "period" to period))

    /** The quarantined device and the site that it reached. */
    fun toAnomalyDetails(mac: String, fqdn: String, autoSwitchToMain: Boolean): NavDirections =
        Directions(
            R.id.globalAction_to_anomalyDetails,
            bundleOf("token" to mac, "fqdn" to fqdn, "autoSwitchToMain" to autoSwitchToMain)
        )

    /** A web page in the app. */
    fun toWebView(url: String): NavDirections = Directions(R.id.globalAction_to_web, bundleOf("url" to url))
}
