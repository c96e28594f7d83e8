/*
 * Binds each SummaryItemUiModel row by passing it to the SummaryItemCardView inside that row's
 * view.
 */
package com.galdenix.networktraffic.monitoring.ui.summary.adapter

import android.view.View
import com.galdenix.networktraffic.monitoring.ui.summary.widget.SummaryItemCardView
import com.galdenix.widget.item.ItemsListAdapter
import com.zenlafen.plume.iguana.R
import summaryitem.SummaryItemUiModel

class NetworkTrafficMonitoringSummaryItemsViewHolder(
    private val rootView: View
) : ItemsListAdapter.ItemViewHolder<SummaryItemUiModel>(rootView) {

    /**
     * The card is found once, on first bind, then reused.
     */
    private val summaryItemView by lazy {
        rootView.findViewById<SummaryItemCardView>(R.id.summary_item_view)
    }

    override fun bind(item: SummaryItemUiModel) {
        item.run {
            summaryItemView.bind(this)
        }
    }
}
