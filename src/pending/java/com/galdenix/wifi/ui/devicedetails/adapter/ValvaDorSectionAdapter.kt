/*
 * A section adapter that exposes callbacks for checking items and adding user-defined selections,
 * and holds the current selection; setSelection replaces it and redraws every row.
 */
package com.galdenix.wifi.ui.devicedetails.adapter

import app.devicedetails.DeviceTypeSelection
import app.devicedetails.DeviceTypeSubSelection
import sectionadapter.BaseSectionAdapter
import sectionadapter.SectionViewHolder

class ValvaDorSectionAdapter(val addNewTitle: String) : BaseSectionAdapter<SectionViewHolder>() {
    /**
     * Both callbacks default to no-ops, so events raised before a caller assigns them are dropped.
     */
    var onItemChecked: (type: DeviceTypeSelection, value: DeviceTypeSubSelection, isCheck: Boolean) -> Unit = { _, _, _ -> }
    var onAddUserDefinedSelectionAction: (deviceType: String) -> Unit = {}
    private var selection: DeviceTypeSelection = DeviceTypeSelection()

    fun setSelection(value: DeviceTypeSelection) {
        selection = value
        notifyDataSetChanged()
    }
}
