/*
 * Represents the timeout state as one of three cases: not set, idle or active, where the last two
 * carry a device count and the people affected.
 */
package com.galdenix.wifi.domain.timeout.model

sealed class TimeoutStateDomainModel {
    object NotSet : TimeoutStateDomainModel()

    data class Idle(
        val timeoutMinutes: Long,
        val deviceCount: Int,
        val people: Collection<EmployeeTimeoutDomainModel>
    ) : TimeoutStateDomainModel()

    /**
     * Unlike Idle, this case holds the timeout in seconds rather than minutes.
     */
    data class Active(
        val timeoutSeconds: Long,
        val deviceCount: Int,
        val people: Collection<EmployeeTimeoutDomainModel>
    ) : TimeoutStateDomainModel()
}
