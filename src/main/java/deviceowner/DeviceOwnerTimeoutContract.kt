package deviceowner

/** The timeout contract, under the package name some callers import. */
typealias DeviceOwnerTimeoutContract = timeoutcontract.DeviceOwnerTimeoutContract
