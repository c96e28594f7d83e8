/*
 * Forwards a check event to the adapter, then sets the adapter's selection to the checked type, or
 * to an empty DeviceTypeSelection when the item was unchecked.
 */
package com.galdenix.wifi.ui.devicedetails.adapter

import app.devicedetails.DeviceTypeSelection
import app.devicedetails.DeviceTypeSubSelection

class CategoryBrandModelViewCallback(
    private val adapter: ValvaDorSectionAdapter
) : Function3<DeviceTypeSelection, DeviceTypeSubSelection, Boolean, Unit> {

    override fun invoke(
        type: DeviceTypeSelection,
        value: DeviceTypeSubSelection,
        isCheck: Boolean
    ) {
        adapter.onItemChecked(type, value, isCheck)
        adapter.setSelection(if (isCheck.not()) DeviceTypeSelection() else type)
    }

}
