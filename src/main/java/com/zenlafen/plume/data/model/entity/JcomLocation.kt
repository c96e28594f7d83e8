/*
 * Holds a location's id, name and SSID, as listed in a login response.
 */
package com.zenlafen.plume.data.model.entity

data class JcomLocation(
	val id: String,

    val name: String,

	val ssid: String
)
