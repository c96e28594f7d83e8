package uj0

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R
import v00.AppNavigation

/**
 * Where the hardware steps lead: each step's screen (with the help or advanced set-up offered when
 * the advanced set-up is enabled), the gateway's detection, and out of the set-up to home.
 */
object BeldaVexNavigation {

    private class Directions(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

    fun waitForModem(): NavDirections = Directions(R.id.action_beldaVex_to_waitForModemOnline)

    fun connectPodToModem(showNeedHelp: Boolean): NavDirections =
        Directions(R.id.action_beldaVex_to_connectToModem, bundleOf("showNeedHelp" to showNeedHelp))

    fun ensureConnection(showAdvancedSetup: Boolean): NavDirections =
        Directions(R.id.action_beldaVex_to_connectModemToCable, bundleOf("showAdvancedSetup" to showAdvancedSetup))

    fun restartModem(showNeedHelp: Boolean): NavDirections =
        Directions(R.id.action_beldaVex_to_restartModem, bundleOf("showNeedHelp" to showNeedHelp))

    fun plugPodIntoPower(showNeedHelp: Boolean): NavDirections =
        Directions(R.id.action_beldaVex_to_connectPower, bundleOf("showNeedHelp" to showNeedHelp))

    fun next(isSetup: Boolean): NavDirections =
        Directions(R.id.action_beldaVex_to_detectGateway, bundleOf("isSetup" to isSetup))

    /** Leaves the set-up for home. */
    fun exitSetup(isFromOnboarding: Boolean): NavDirections = AppNavigation.toHome(isFromOnboarding, false)
}
