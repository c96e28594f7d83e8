/*
 * One-off commands that the suspicious-activity view model sends to its screen: notices for a
 * device mismatch or a device not in quarantine, the device image, the unquarantine confirmation
 * and its outcome.
 */
package com.galdenix.wifi.presentation.quarantine

import presentationbase.DialogCommand
import app.quarantine.QuarantinedDevicePresentationModel

sealed class SuspiciousActivityCommand : DialogCommand() {
    object DeviceMismatchCommand : SuspiciousActivityCommand()
    /**
     * limited echoes the confirmed type and is true only for the temporary unquarantine.
     */
    data class SuspiciousDeviceUnquarantinedCommand(val limited: Boolean) : SuspiciousActivityCommand()
    data class SuspiciousDeviceImageCommand(val quarantinedDevice: QuarantinedDevicePresentationModel) : SuspiciousActivityCommand()
    object NotQuarantinedCommand : SuspiciousActivityCommand()
    /** Confirm letting the device out, for an hour ([isTemporary]) or for good. */
    data class UnquarantineDialogCommand(
        val deviceId: String,
        val isTemporary: Boolean,
        val destinations: Collection<String>
    ) : SuspiciousActivityCommand()
}
