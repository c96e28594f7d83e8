/*
 * Maps only CustomFeedbackDestination, to the action from the positive feedback screen to the
 * custom feedback screen. Any other destination throws IllegalArgumentException. The returned
 * object navigates only when navigate is called with a controller.
 */
package destination

import com.galdenix.residential.presentation.feedback.CustomFeedbackDestination
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/** The positive feedback screen's way on to the comment screen. */
class PositiveFeedbackDestinationMapper : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination = when (presentationDestination) {
        CustomFeedbackDestination -> object : NavDestination {
            override fun navigate(navController: androidx.navigation.NavController) =
                navController.navigate(R.id.action_positiveUserFeedback_to_customUserFeedback)
        }
        else -> throw IllegalArgumentException("No destination for $presentationDestination")
    }
}
