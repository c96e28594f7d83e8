/*
 * Serializable body with one boolean, sent under the JSON key "purgatory" instead of its Kotlin
 * property name.
 */
package com.galdenix.common.data.networkaccess.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePurgatoryApiModel(
    @SerialName("purgatory") val isPurgatoryOn: Boolean,
)
