package hk0

import android.content.Context
import androidx.fragment.app.Fragment
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.PlacementTipFragmentsProvider
import placement.PlacementTip
import resources.ResourceProvider

/**
 * The placement-tips pages shown while the gateway comes online: the "view tips" page first (a
 * [PlacementFragment]), then one page for each general tip.
 */
class PlacementFragmentProvider(private val context: Context) {

    fun createFragments(@Suppress("UNUSED_PARAMETER") resourceProvider: ResourceProvider): List<Fragment> =
        PlacementTipFragmentsProvider(context).createPlacementTipFragments(TIPS) { }

    private companion object {
        val TIPS = listOf(
            PlacementTip.AvoidObstructions.INSTANCE,
            PlacementTip.AvoidMetals.INSTANCE,
            PlacementTip.KeepPlugsFree.INSTANCE,
            PlacementTip.PositionSecurely.INSTANCE,
        )
    }
}
