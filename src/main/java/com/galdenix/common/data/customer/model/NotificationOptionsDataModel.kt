/*
 * Immutable pairing of a deep-link string and a profile type data model, with no serialization
 * annotation.
 */
package com.galdenix.common.data.customer.model

import com.galdenix.common.data.location.model.ProfileTypeDataModel

data class NotificationOptionsDataModel(
    val deepLink: String,
    val profile: ProfileTypeDataModel
)
