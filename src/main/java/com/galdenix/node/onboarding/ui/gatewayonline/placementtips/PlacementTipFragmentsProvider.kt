/*
 * Builds the ordered list of slides for the placement tips. A ViewTipsFragment always comes first,
 * EmptyTip and NoTip map to their animated fragments, and each remaining tip becomes a static
 * slide built from its title, description and icon resources.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.content.Context
import androidx.fragment.app.Fragment
import placement.PlacementTip

class PlacementTipFragmentsProvider(private val context: Context) {

    fun createPlacementTipFragments(
        placementTips: Collection<PlacementTip>,
        primaryTipButtonAction: () -> Unit
    ): List<Fragment> {
        val result = mutableListOf<Fragment>()

        // Copy from which the specially handled tips are removed, so they do not also get a static
        // slide.
        val placementsToProcess = placementTips.toMutableList()

        result.add(
            ViewTipsFragment.newInstance { primaryTipButtonAction() }
        )

        if (placementTips.contains(PlacementTip.EmptyTip.INSTANCE)) {
            result.add(FasterCorePlacementTipFragment.newInstance())
            placementsToProcess.remove(PlacementTip.EmptyTip.INSTANCE)
        }

        if (placementTips.contains(PlacementTip.NoTip.INSTANCE)) {
            result.add(PlugInPlacementTipFragment.newInstance())
            placementsToProcess.remove(PlacementTip.NoTip.INSTANCE)
        }

        // Example: [NoTip, A, EmptyTip] gives ViewTips, FasterCore, PlugIn, then a static slide
        // for A; an empty collection gives only ViewTips.
        placementsToProcess.forEach { placementTip ->
            result.add(
                StaticPlacementTipFragment.newInstance(
                    title = context.getString(placementTip.titleRes),
                    description = context.getString(placementTip.descriptionRes),
                    imgRes = placementTip.iconRes
                )
            )
        }

        return result
    }
}
