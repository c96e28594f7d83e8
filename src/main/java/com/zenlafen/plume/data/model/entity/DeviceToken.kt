/*
 * Holds a push token id; pushGateway defaults to "gcm", with Java overloads generated.
 */
package com.zenlafen.plume.data.model.entity

data class DeviceToken @JvmOverloads constructor(
    val id: String?,
    val pushGateway: String = "gcm"
)
