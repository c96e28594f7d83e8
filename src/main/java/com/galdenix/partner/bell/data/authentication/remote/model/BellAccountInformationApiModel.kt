/*
 * Serializable account entry from sign-in. Only id and organization are required; other fields
 * default to null when absent.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal class BellAccountInformationApiModel(
    val id: String,
    val type: String? = null,
    val organization: String,
    val plume: PlumeAccountInformationApiModel? = null,
    val description: String? = null
)
