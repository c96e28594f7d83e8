/*
 * Routes destinations for the comment screen. The contact-details destination maps to a fixed
 * navigation action with no arguments, and any other destination goes to the global mapper.
 */
package jp0

import androidx.navigation.NavController
import com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackDestination
import com.zenlafen.plume.iguana.R
import destination.Destination
import destination.DestinationMapper
import presentation.PresentationDestination

/** The feedback comment screen's way on to the contact details; other places go to the global mapper. */
class CustomFeedbackDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(destination: PresentationDestination): Destination = when (destination) {
        // This branch has no `is`, so it matches by equality. The destination is compared as one
        // value, and ToContactDetails is likewise a single shared instance with no state.
        ContactDetailsFeedbackDestination -> ToContactDetails
        else -> globalDestinationMapper.map(destination)
    }

    object ToContactDetails : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_customUserFeedback_to_contactDetailsUserFeedback)
        }
    }
}
