/*
 * Passes every received Throwable to the fragment's handleSheetError, together with the sheet it
 * concerns.
 */
package com.zenlafen.plume.presentation.device

import devicedetails.DeviceDetailsBottomSheet

class ErrorHandler(private val fragment: DeviceDetailsFragment, private val sheet: DeviceDetailsBottomSheet) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        fragment.handleSheetError(t, sheet)
    }
}
