/*
 * Sealed result saying whether a location capability is supported; both variants override the
 * shared type property from the parent constructor.
 */
package com.galdenix.common.data.location.capabilities.model

sealed class LocationCapabilityDataModel(open val type: LocationCapabilityTypeDataModel) {

    data class Supported(override val type: LocationCapabilityTypeDataModel) : LocationCapabilityDataModel(type)

    /**
     * Only this variant carries a reason.
     */
    data class Unsupported(
        val unsupportedReason: LocationCapabilityUnsupportedReasonDataModel,
        override val type: LocationCapabilityTypeDataModel
    ) : LocationCapabilityDataModel(type)
}
