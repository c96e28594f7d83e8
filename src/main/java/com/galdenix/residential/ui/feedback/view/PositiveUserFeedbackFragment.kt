/*
 * Shows a checklist of positive feedback reasons and lets the user go back or submit the checked
 * ones. Each view state given to renderViewState is mapped together with the positive reasons
 * string array, and the resulting list is submitted to the adapter. The back and next buttons
 * forward to the view model, with next passing the adapter's selected items. Apart from its
 * layout, view ids, string array and check style, it follows the same steps as the negative
 * feedback screen: attach the adapter and spacing in onViewCreated, then detach the adapter in
 * onDestroyView.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.checklist.CheckType
import com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel
import com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import decoration.VerticalSpacingItemDecoration
import destination.PositiveFeedbackDestinationMapper
import javax.inject.Inject
import navigation.GlobalDestinationMapper
import uimapper.FeedbackItemPresentationToUiModelMapper
import viewstate.PositiveFeedbackViewState

@AndroidEntryPoint
class PositiveUserFeedbackFragment : Hilt_PositiveUserFeedbackFragment() {

    @Inject
    lateinit var destinationMapper: PositiveFeedbackDestinationMapper

    @Inject
    lateinit var feedbackItemsAdapter: FeedbackItemsAdapter

    @Inject
    lateinit var feedbackItemPresentationToUiModelMapper: FeedbackItemPresentationToUiModelMapper

    override val layoutId = R.layout.fragment_positive_user_feedback
    override val isHeaderShown = true
    override val viewModel: PositiveFeedbackViewModel by viewModels()
    /**
     * Returns the injected positive-feedback mapper in the shape the base type expects.
     */
    override val destination: GlobalDestinationMapper
        get() = destinationMapper

    override fun renderViewState(viewState: PositiveFeedbackViewState) {
        with(viewState) {
            // Labels come from the positive array, so this screen's reasons change with that
            // resource and not with the view state.
            val feedbackItems = resources.getStringArray(R.array.user_feedback_positive_items).toList()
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
        requireView().findViewById<View>(R.id.user_positive_feedback_back_button).setOnClickListener {
            viewModel.navigateBack()
        }
        requireView().findViewById<View>(R.id.user_positive_feedback_next_button).setOnClickListener {
            // The adapter tracks which rows are checked, so the submitted list is whatever is
            // selected when next is tapped.
            viewModel.submitFeedback(feedbackItemsAdapter.selectedItems)
        }
        // Only the style differs from the negative screen; it is assigned before the adapter is
        // attached to the list.
        feedbackItemsAdapter.checkType = CheckType.ChecklistPositiveItemStyle
        requireView().findViewById<RecyclerView>(R.id.user_positive_feedback_items_list).apply {
            adapter = feedbackItemsAdapter
            addItemDecoration(
                VerticalSpacingItemDecoration(
                    verticalSpacing = resources.getDimensionPixelSize(R.dimen.feedback_items_vertical_margin)
                )
            )
        }
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment beyond the view's life, so it is cut loose here to
        // let the old RecyclerView be freed; nothing happens if the view is already null.
        view?.findViewById<RecyclerView>(R.id.user_positive_feedback_items_list)?.adapter = null
        super.onDestroyView()
    }
}
