/*
 * Builds the list row holder for monitoring categories by inflating the category item layout under
 * the parent. The view type argument is ignored, so every row gets this same layout.
 */
package com.galdenix.networktraffic.monitoring.ui.details

import android.view.ViewGroup
import com.galdenix.networktraffic.monitoring.ui.details.viewholder.MonitoringTemplateViewHolder
import com.zenlafen.plume.iguana.R
import extensions.inflate

internal object MonitoringTemplateViewHolderFactory : (ViewGroup, Int) -> MonitoringTemplateViewHolder {
    override fun invoke(parent: ViewGroup, viewType: Int): MonitoringTemplateViewHolder =
        MonitoringTemplateViewHolder(parent.inflate(R.layout.list_item_monitoring_category, false))
}
