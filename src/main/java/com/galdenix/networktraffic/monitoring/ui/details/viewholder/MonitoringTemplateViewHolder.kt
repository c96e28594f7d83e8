package com.galdenix.networktraffic.monitoring.ui.details.viewholder

import android.view.View
import android.widget.TextView
import com.galdenix.widget.item.ItemsListAdapter
import com.zenlafen.plume.iguana.R

/** A monitoring category as the details list shows it; the selected one stands out. */
data class MonitoringCategoryUiModel(
    val id: String,
    val name: String,
    val devicesCount: Int,
    val isSelected: Boolean = false
) {
    fun toSelectedState(): MonitoringCategoryUiModel = copy(isSelected = true)
}

/** A row of the monitoring details: the category's name and how many devices used it. */
class MonitoringTemplateViewHolder(view: View) : ItemsListAdapter.ItemViewHolder<MonitoringCategoryUiModel>(view) {

    override fun bind(item: MonitoringCategoryUiModel) {
        val category = item
        itemView.findViewById<TextView>(R.id.monitoring_category_name).text = category.name
        itemView.findViewById<TextView>(R.id.monitoring_category_devices).text =
            itemView.resources.getQuantityString(R.plurals.device, category.devicesCount, category.devicesCount)
        itemView.isSelected = category.isSelected
    }
}
