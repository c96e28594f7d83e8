/*
 * Immutable summary of one employee that pairs id, name and image URL with a primary-device state
 * and an internet-access state.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.internetaccess.model.InternetAccessStateDomainModel

data class EmployeeSummaryDomainModel(
    val employeeId: String,
    val name: String,
    val imageUrl: String,
    val primaryDeviceState: PrimaryDeviceState,
    val internetAccessState: InternetAccessStateDomainModel
) {
    /**
     * Closed set of primary-device states; only NotConnected and Connected carry a Long time
     * value.
     */
    sealed class PrimaryDeviceState {
        object Unassigned : PrimaryDeviceState()
        data class NotConnected(val lastActiveTime: Long) : PrimaryDeviceState()
        data class Connected(val connectedTime: Long) : PrimaryDeviceState()
    }
}
