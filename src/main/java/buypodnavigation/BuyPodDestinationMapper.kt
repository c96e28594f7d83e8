/*
 * Turns the promo video's Continue destination into a step that launches the buy-pod activity. All
 * other destinations are left to the base mapper.
 */
package buypodnavigation

import com.zenlafen.plume.presentation.pod.BuyPodActivity
import destination.Destination
import destinationmapper.BaseDestinationMapper
import navigation.BuyPodDestination
import presentation.PresentationDestination

/** Maps the buy-pod promo video's destinations: going on opens the buy-pod page. */
class BuyPodDestinationMapper : BaseDestinationMapper() {
    /**
     * Only Continue is handled here; any other destination falls through to super.map.
     */
    override fun map(destination: PresentationDestination): Destination = when (destination) {
        is BuyPodDestination.Continue -> object : Destination {
            // Starts the activity from the NavController's context, not through a navigation
            // action.
            override fun navigate(navController: androidx.navigation.NavController) =
                BuyPodActivity.start(navController.context)
        }
        else -> super.map(destination)
    }
}
