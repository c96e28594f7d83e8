/*
 * Fixed set of capability categories; each is a singleton object, so instances compare by
 * identity.
 */
package com.galdenix.common.data.location.capabilities.model

sealed class LocationCapabilityTypeDataModel {
    object SecurityConfiguration : LocationCapabilityTypeDataModel()

    object NetworkConfiguration : LocationCapabilityTypeDataModel()

    object Uncategorized : LocationCapabilityTypeDataModel()
}
