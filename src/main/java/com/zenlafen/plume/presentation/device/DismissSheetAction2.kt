/*
 * A function object that dismisses the given details bottom sheet whenever it is invoked.
 */
package com.zenlafen.plume.presentation.device

import devicedetails.DeviceDetailsBottomSheet

class DismissSheetAction2(
    private val sheet: DeviceDetailsBottomSheet,
) : () -> Unit {

    override fun invoke() {
        sheet.dismiss()
    }
}
