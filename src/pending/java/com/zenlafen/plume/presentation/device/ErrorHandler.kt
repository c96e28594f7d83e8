package com.zenlafen.plume.presentation.device

import devicedetails.DeviceDetailsSheet

class ErrorHandler(private val fragment: DeviceDetailsFragment, private val sheet: DeviceDetailsSheet) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Passes the failed sheet along so the fragment can handle the error for that sheet.
        fragment.handleSheetErrorOf(t, sheet)
    }
}
