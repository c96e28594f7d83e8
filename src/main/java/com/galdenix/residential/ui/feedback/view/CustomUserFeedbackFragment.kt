/*
 * Screen for typing free-form feedback. The submit button passes the field's current text to
 * CustomFeedbackViewModel, and the back button calls the model's back dispatcher. onViewCreated
 * wires both clicks and then sets the keyboard options of the text field.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel
import com.zenlafen.plume.iguana.R
import fo.ApproveIpAddressInitialState
import fo.DialogCommand
import javax.inject.Inject
import jp0.CustomFeedbackDestinationMapper

@dagger.hilt.android.AndroidEntryPoint
class CustomUserFeedbackFragment : ToolbarMviFragment<ApproveIpAddressInitialState, DialogCommand>() {

    override val viewModel: CustomFeedbackViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: CustomFeedbackDestinationMapper

    override val layoutResId: Int = R.layout.fragment_custom_user_feedback

    override val isToolbarEnabled: Boolean = true

    /**
     * Looked up on each access through requireView, so it works only while the fragment's view
     * exists.
     */
    val feedbackEditText: EditText
        get() = requireView().findViewById(R.id.user_custom_feedback_edittext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.user_custom_feedback_back_button)
            .setOnClickListener {
                viewModel.backButtonDispatcher()
            }
        requireView().findViewById<View>(R.id.user_custom_feedback_submit_button)
            .setOnClickListener {
                // Reads the text at the moment of the click rather than tracking each edit.
                viewModel.onSubmitFeedbackClicked(feedbackEditText.text.toString())
            }
        feedbackEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Changes only the content type reported to the keyboard and leaves the view's other
        // state, such as its key listener, unchanged.
        feedbackEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }
}
