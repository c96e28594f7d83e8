/*
 * Builds the navigation from the pod settings to a node's details, with nodeId placed in the
 * arguments bundle.
 */
package com.zenlafen.plume.presentation.settings

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the pod settings lead: a pod's details. */
object PodSettingsDirections {

    @JvmStatic
    fun toPod(nodeId: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_podSettingsFragment_to_nodeDetails
        override val arguments = bundleOf("nodeId" to nodeId)
    }
}
