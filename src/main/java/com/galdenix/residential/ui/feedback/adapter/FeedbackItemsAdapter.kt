/*
 * Shows feedback options as checklist rows and records which titles the user checks. ListAdapter
 * diffs each submitted list with FeedbackDiffCallback, onCreateViewHolder builds and styles each
 * row, and onBindViewHolder fills it and links its toggle to selectedItems.
 */
package com.galdenix.residential.ui.feedback.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.checklist.CheckListItemView
import com.galdenix.common.ui.checklist.CheckType
import gp0.FeedbackUiModel
import tn.CheckListStyler
import wo.FeedbackDiffCallback

class FeedbackItemsAdapter :
    ListAdapter<FeedbackUiModel, FeedbackItemsAdapter.FeedbackViewHolder>(
        FeedbackDiffCallback()
    ) {

    /**
     * Titles the user has checked. Binding alone never adds a title, even when the item's model is
     * checked.
     */
    var selectedItems = ArrayList<String>()
    /**
     * Read only when a row view is created, so a later change affects only rows built after it.
     */
    var checkType: CheckType = CheckType.ChecklistPositiveItemStyle.DEFAULT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val checkListItemView = CheckListItemView(parent.context).apply {
            setCheckType(checkType)
            CheckListStyler.style(this)
        }
        return FeedbackViewHolder(checkListItemView)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        val item = getItem(position)
        holder.checkListItemView.setTitle(item.title)
        // Cleared first so that setChecked below does not fire the listener left over from the
        // row's previous item.
        holder.checkListItemView.setOnCheckChangedListener { }
        holder.checkListItemView.setChecked(item.checked)
        // Keep the selected titles in sync with the check state of each row
        holder.checkListItemView.setOnCheckChangedListener {
            if (it) {
                selectedItems.add(item.title)
            } else {
                // Removes only one occurrence, so rows that share a title also share entries here.
                selectedItems.remove(item.title)
            }
        }
    }

    inner class FeedbackViewHolder(val checkListItemView: CheckListItemView) :
        RecyclerView.ViewHolder(checkListItemView)
}
