package timeoutmodel

/** The timeout state that the timeout use cases answer. */
typealias DeviceOwnerTimeoutState =
    com.galdenix.wifi.domain.timeout.model.deviceowner.DeviceOwnerTimeoutStateDomainModel
