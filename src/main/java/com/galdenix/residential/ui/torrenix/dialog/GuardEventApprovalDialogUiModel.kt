/*
 * Serializable sealed model that carries the device details the approval dialog needs and picks
 * which alert string to format from them.
 */
package com.galdenix.residential.ui.torrenix.dialog

import android.content.res.Resources
import com.zenlafen.plume.iguana.R
import java.io.Serializable

sealed class GuardEventApprovalDialogUiModel : Serializable {

    data class ApproveAllDevices(val deviceName: String) : GuardEventApprovalDialogUiModel()

    data class ApproveDevice(val deviceName: String, val ipAddress: String) :
        GuardEventApprovalDialogUiModel()

    /**
     * The when is exhaustive over both subclasses. ApproveDevice passes ipAddress first and
     * deviceName second as format arguments, and ApproveAllDevices passes only deviceName.
     */
    fun getMessage(resources: Resources): String {
        return when (this) {
            is ApproveAllDevices -> resources.getString(
                R.string.guard_event_dialog_approve_all_devices_alert,
                deviceName
            )

            is ApproveDevice -> resources.getString(
                R.string.guard_event_dialog_approve_device_alert,
                ipAddress,
                deviceName
            )
        }
    }

}
