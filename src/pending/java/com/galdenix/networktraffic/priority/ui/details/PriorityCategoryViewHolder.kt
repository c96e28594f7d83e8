/*
 * View holder that renders a priority category item and forwards taps on the whole item view to a
 * replaceable callback.
 */
package com.galdenix.networktraffic.priority.ui.details

import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel
import com.galdenix.networktraffic.priority.ui.details.widget.PriorityCategoryItemView
import com.galdenix.widget.item.ItemsListAdapter

class PriorityCategoryViewHolder(
    private val categoryItemView: PriorityCategoryItemView
) : ItemsListAdapter.ViewHolder<PriorityCategoryItemUiModel>(categoryItemView) {

    /**
     * The default is a no-op, so taps before assignment are ignored. The property is read at click
     * time, so a later reassignment still takes effect.
     */
    var onCategorySelected: (PriorityCategoryItemUiModel) -> Unit = {}

    override fun bind(item: PriorityCategoryItemUiModel) {
        categoryItemView.bindCategory(item)
        // The listener is replaced on each bind, so a recycled view reports the item it currently
        // shows.
        categoryItemView.setOnClickListener {
            onCategorySelected(item)
        }
    }
}
