/*
 * Builds the navigation directions the home screen hands to its navigation controller; directions
 * that carry arguments go through a private helper that packs name-value pairs into a bundle.
 */
package com.zenlafen.plume.presentation.homescreen

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The home screen's ways on, as navigation directions of the app's graph. */
object PresenterFactory {

    /**
     * Returns an anonymous NavDirections whose arguments bundle holds each pair under its name; a
     * null value is accepted, since the pairs take Any?.
     */
    private fun directions(actionId: Int, vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf(*arguments)
    }

    fun actionToOptimizationResult(): NavDirections = ActionOnlyNavDirections(R.id.action_homeScreen_to_optimizationResult)

    /**
     * The pods screen is always opened with isBasic false; only the onboarding flag varies.
     */
    fun actionToPods(isFromOnboarding: Boolean): NavDirections =
        directions(R.id.action_homeScreen_to_pods, "isBasic" to false, "isFromOnboarding" to isFromOnboarding)

    fun actionToNetwork(): NavDirections = ActionOnlyNavDirections(R.id.action_homeScreen_to_network)

    fun actionToDeviceDetails(deviceMac: String): NavDirections =
        directions(R.id.globalAction_to_deviceDetails, "deviceMac" to deviceMac)

    /** The home's fallback states: the gateway offline, no pods left. */
    fun actionToOfflineState(): NavDirections = ActionOnlyNavDirections(R.id.globalAction_to_offlineState)

    fun actionToAllPodsDeleted(): NavDirections = ActionOnlyNavDirections(R.id.allPodsDeletedStateFragment)
}
