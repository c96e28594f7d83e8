/*
 * Shows a checklist of negative feedback reasons and lets the user go back or submit the checked
 * ones. Each view state given to renderViewState is combined with the string array of negative
 * reasons through the injected mapper, and the result is pushed into the adapter. Button clicks go
 * straight to the view model: cancel navigates back and next submits the adapter's current
 * selection. The adapter is attached to the list in onViewCreated and detached in onDestroyView,
 * so it refers to a RecyclerView only while the fragment has a view.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.checklist.CheckType
import com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel
import com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import decoration.VerticalSpacingItemDecoration
import destination.NegativeFeedbackDestinationMapper
import javax.inject.Inject
import navigation.GlobalDestinationMapper
import uimapper.FeedbackItemPresentationToUiModelMapper
import viewstate.NegativeFeedbackViewState

@AndroidEntryPoint
class NegativeUserFeedbackFragment : Hilt_NegativeUserFeedbackFragment() {

    @Inject
    lateinit var destinationMapper: NegativeFeedbackDestinationMapper

    @Inject
    lateinit var feedbackItemPresentationToUiModelMapper: FeedbackItemPresentationToUiModelMapper

    @Inject
    lateinit var feedbackItemsAdapter: FeedbackItemsAdapter

    override val layoutId = R.layout.fragment_negative_user_feedback
    override val isHeaderShown = true
    override val viewModel: NegativeFeedbackViewModel by viewModels()
    /**
     * The base type asks for a GlobalDestinationMapper; the injected negative-feedback mapper is
     * handed back as that type.
     */
    override val destination: GlobalDestinationMapper
        get() = destinationMapper

    override fun renderViewState(viewState: NegativeFeedbackViewState) {
        with(viewState) {
            // The label array is read on every render rather than cached, and it is paired with
            // the state's items only inside the mapper.
            val feedbackItems = resources.getStringArray(R.array.user_feedback_negative_items).toList()
            val items = feedbackItemPresentationToUiModelMapper.map(
                FeedbackItemPresentationToUiModelMapper.FeedbackItemsParams(
                    items = this@with.items,
                    feedbackItems = feedbackItems
                )
            )
            feedbackItemsAdapter.submitList(items)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.user_feedback_cancel_button).setOnClickListener {
            viewModel.navigateBack()
        }
        requireView().findViewById<View>(R.id.user_feedback_next_button).setOnClickListener {
            // Selection is read from the adapter at the moment of the tap, not from the view
            // state.
            viewModel.submitFeedback(feedbackItemsAdapter.selectedItems)
        }
        feedbackItemsAdapter.checkType = CheckType.ChecklistNegativeItemStyle
        requireView().findViewById<RecyclerView>(R.id.user_negative_feedback_items_list).apply {
            adapter = feedbackItemsAdapter
            addItemDecoration(
                VerticalSpacingItemDecoration(
                    verticalSpacing = resources.getDimensionPixelSize(R.dimen.feedback_items_vertical_margin)
                )
            )
        }
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, which outlives its view; clearing it
        // lets the destroyed RecyclerView be released, and the safe calls make this a no-op when
        // no view exists.
        view?.findViewById<RecyclerView>(R.id.user_negative_feedback_items_list)?.adapter = null
        super.onDestroyView()
    }
}
