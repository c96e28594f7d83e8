package quarantine

import presentation.DialogCommand

/** What the quarantined devices list asks its screen to do. */
sealed class QuarantinedDevicesListCommand : DialogCommand() {

    /** Take up the quarantine of the device [macAddress], put there for reaching [hostName]. */
    data class QuarantineDeviceCommand(val macAddress: String, val hostName: String) : QuarantinedDevicesListCommand()
}
