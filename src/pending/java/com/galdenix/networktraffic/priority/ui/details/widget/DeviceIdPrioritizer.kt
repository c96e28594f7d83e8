/*
 * Passes a device id, paired with the fixed person's personId, to the view's
 * peopleAndDevicesPriorityCallBack. When that callback is null, the safe call does nothing.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import prioritymodel.PersonPriorityData

internal class DeviceIdPrioritizer(
    private val view: MidaNoPersonAndDevicesView,
    private val person: PersonPriorityData,
) : (String) -> Unit {
    override fun invoke(deviceId: String) {
        view.peopleAndDevicesPriorityCallBack?.onDevicePrioritized(person.personId, deviceId)
    }
}
