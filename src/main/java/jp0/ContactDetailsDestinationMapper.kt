/*
 * Routes destinations for the feedback contact screen. A submitted-feedback destination becomes a
 * navigation to the thank-you screen that carries whether the description was long. Every other
 * destination goes to the injected global mapper.
 */
package jp0

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.galdenix.residential.presentation.feedback.SubmittedFeedbackDestination
import com.zenlafen.plume.iguana.R
import destination.Destination
import destination.DestinationMapper
import presentation.PresentationDestination

/** The feedback contact screen's way on to the thank-you screen; other places go to the global mapper. */
class ContactDetailsDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(destination: PresentationDestination): Destination = when (destination) {
        is SubmittedFeedbackDestination -> ToSubmitted(destination.isDescriptionLong)
        else -> globalDestinationMapper.map(destination)
    }

    data class ToSubmitted(val isDescriptionLong: Boolean) : Destination {
        /**
         * The flag travels in the bundle under the key "isDescriptionLong". Renaming that key
         * changes which argument the thank-you screen receives.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.action_contactDetailsUserFeedback_to_submittedUserFeedback,
                bundleOf("isDescriptionLong" to isDescriptionLong)
            )
        }
    }
}
