/*
 * The events the device list's view model emits. The objects carry nothing, while the data classes
 * carry the MAC, flag, person id, tab index or link their target needs.
 */
package devicelistaction

import presentation.PresentationDestination

/** Where the device list leads. */
sealed class DeviceListAction : PresentationDestination {
    object ShowApproved : DeviceListAction()
    object ShowUnapproved : DeviceListAction()
    data class Block(val macAddress: String) : DeviceListAction()
    data class RemoveDevice(val macAddress: String) : DeviceListAction()
    data class Quarantine(val showEnable: Boolean) : DeviceListAction()
    data class ViewPerson(val personId: String) : DeviceListAction()
    data class Tab(val index: Int) : DeviceListAction()
    data class RandomMacLink(val link: String) : DeviceListAction()
}
