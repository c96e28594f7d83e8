/*
 * Disabled system features, each with the message passed on by SystemFeatureDomainException.
 */
package com.galdenix.wifi.domain.core.model.exception

enum class SystemFeatureDomainExceptionType(val errorMessage: String) {
    BLUETOOTH_DISABLED("Bluetooth permission denied"),
    LOCATION_DISABLED("Location permission denied")
}
