/*
 * Explains an unsupported capability as either a free-text reason string or the Unknown singleton,
 * which carries no text.
 */
package com.galdenix.wifi.domain.location.model

sealed class LocationCapabilityUnsupportedReasonDomainModel {
    object Unknown : LocationCapabilityUnsupportedReasonDomainModel()
    data class Reason(
        val reason: String,
    ) : LocationCapabilityUnsupportedReasonDomainModel()
}
