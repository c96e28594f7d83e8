/*
 * Same pairing as the API request, but it holds a ProfileDataModel and is not marked serializable.
 */
package com.galdenix.wifi.data.person.model

data class UpdatePersonProfileRequestDataModel(
    val personId: String,
    val profile: ProfileDataModel
)
