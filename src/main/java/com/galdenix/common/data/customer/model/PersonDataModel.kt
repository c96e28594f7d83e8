/*
 * Plain person value holding an image ID and a profile, with no serialization annotation.
 */
package com.galdenix.common.data.customer.model

data class PersonDataModel(
    val imageId: String,
    val profile: ProfileDataModel
)
