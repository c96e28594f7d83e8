/*
 * Holds a person id and an access type; equality compares both.
 */
package com.galdenix.wifi.data.person.model

data class UpdatePersonAccessRightsRequestDataModel(
    val personId: String,
    val accessType: AccessTypeDataModel
)
