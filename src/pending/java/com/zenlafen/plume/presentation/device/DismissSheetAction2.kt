package com.zenlafen.plume.presentation.device

import devicedetails.DeviceDetailsSheet

class DismissSheetAction2(
    private val sheet: DeviceDetailsSheet,
) : () -> Unit {

    /**
     * Closes the sheet it was built with; it holds only that sheet.
     */
    override fun invoke() {
        sheet.dismiss()
    }
}
