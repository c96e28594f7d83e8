package deviceflow

import presentation.PresentationDestination

/** Where the device screens' view models ask to go. */
sealed class DeviceFlowDestinations : PresentationDestination {

    /** The details of the device with this MAC address. */
    data class DeviceDetails(val macAddress: String) : DeviceFlowDestinations()
}
