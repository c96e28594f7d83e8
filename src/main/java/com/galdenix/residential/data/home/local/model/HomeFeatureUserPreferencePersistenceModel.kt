/*
 * Serializable record of one feature's hidden flag, stored as an element of the JSON list.
 */
package com.galdenix.residential.data.home.local.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeFeatureUserPreferencePersistenceModel(
    val featureType: HomeFeatureUserPreferenceTypePersistence,
    val userHidden: Boolean
)
