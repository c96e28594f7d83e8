/*
 * Read-only contract exposing a location's id, name and ssid, all non-null strings.
 */
package com.zenlafen.plume.data.model.entity

interface PartnerLocation {
    val id: String
    val name: String
    val ssid: String
}
