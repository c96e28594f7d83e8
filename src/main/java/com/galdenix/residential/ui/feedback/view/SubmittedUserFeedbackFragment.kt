/*
 * Shows the screen confirming that feedback was submitted. After the base setup, the close button
 * navigates back, and the header text is set once from the navigation argument isDescriptionLong,
 * which picks the long or the short description string.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.FeedbackDestinationMapper
import javax.inject.Inject
import navargs.SubmittedUserFeedbackFragmentArgs
import presentation.ApproveIpAddressInitialState
import presentation.DialogCommand

@AndroidEntryPoint
class SubmittedUserFeedbackFragment :
    Hilt_SubmittedUserFeedbackFragment<ApproveIpAddressInitialState, DialogCommand>() {

    override val layoutId: Int = R.layout.fragment_submitted_user_feedback
    override val viewModel: SubmittedFeedbackViewModel by viewModels()
    /**
     * Hilt fills this field when the fragment attaches; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var destinationMapper: FeedbackDestinationMapper
    override val isFeedbackView = true
    /**
     * Read lazily from the fragment arguments on first use, which here is in onViewCreated.
     */
    private val navArgs by navArgs<SubmittedUserFeedbackFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain this id, or the lookup gives null and setting the listener
        // throws.
        requireView().findViewById<View>(R.id.user_submitted_feedback_close_button).setOnClickListener {
            navigateBack()
        }
        // Example: true sets the long description string and false sets the short one, once per
        // view creation.
        if (navArgs.isDescriptionLong) {
            requireView().findViewById<OnboardingHeaderView>(R.id.user_submitted_feedback_header)
                .setDescription(R.string.user_submitted_feedback_description_long)
        } else {
            requireView().findViewById<OnboardingHeaderView>(R.id.user_submitted_feedback_header)
                .setDescription(R.string.user_submitted_feedback_description_short)
        }
    }
}
