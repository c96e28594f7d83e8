/*
 * Location model whose profile is a ProfileTypeDataModel rather than a string.
 */
package com.galdenix.common.data.customer.model

import com.galdenix.common.data.location.model.ProfileTypeDataModel

data class LocationDataModel(
    val name: String,
    val profile: ProfileTypeDataModel
)
