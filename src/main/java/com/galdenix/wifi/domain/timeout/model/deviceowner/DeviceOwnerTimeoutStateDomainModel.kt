package com.galdenix.wifi.domain.timeout.model.deviceowner

/**
 * The timeout of a person or location: none, running for [Timed.seconds] more seconds, running
 * with no known end yet ([Started]), or running until it is cleared ([Indefinite]).
 */
sealed class DeviceOwnerTimeoutStateDomainModel {
    object NotStarted : DeviceOwnerTimeoutStateDomainModel()
    data class Timed(val seconds: Int) : DeviceOwnerTimeoutStateDomainModel()
    object Started : DeviceOwnerTimeoutStateDomainModel()
    object Indefinite : DeviceOwnerTimeoutStateDomainModel()
}
