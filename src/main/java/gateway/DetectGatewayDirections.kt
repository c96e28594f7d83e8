/*
 * Builds the NavDirections that leave gateway detection, each pairing its action id with the
 * arguments its target screen reads.
 */
package gateway

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the gateway's detection leads: the new network's Wi-Fi, the membership purchase, a web page. */
object DetectGatewayDirections {

    /**
     * A minimal NavDirections holding an action id and its arguments; the default empty Bundle
     * serves actions that take none.
     */
    private class Directions(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

    fun actionToWifiCredentials(ssid: String, origin: String?): NavDirections =
        Directions(R.id.action_detectGateway_to_wifiSetup, bundleOf("ssid" to ssid, "origin" to origin))

    fun actionToJoinPlume(): NavDirections = Directions(R.id.action_detectGateway_to_purchaseMembership)

    fun actionToWebView(title: String, url: String): NavDirections =
        Directions(R.id.globalAction_to_web, bundleOf("title" to title, "url" to url))
}
