/*
 * Non-serializable counterpart of the create-location request, holding the name and profile type
 * as data-layer types.
 */
package com.galdenix.common.data.location.model

data class CreateLocationRequestDataModel(
    val name: String,
    val profileType: ProfileTypeDataModel
)
