/*
 * Unsupported cause: the singleton Unknown, or a Reason wrapping a free-text string.
 */
package com.galdenix.common.data.location.capabilities.model

sealed class LocationCapabilityUnsupportedReasonDataModel {
    object Unknown : LocationCapabilityUnsupportedReasonDataModel()

    data class Reason(val reason: String) : LocationCapabilityUnsupportedReasonDataModel()
}
