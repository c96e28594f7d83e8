/*
 * Plain value holder for a partner location's id, name and SSID.
 */
package com.zenlafen.plume.data.model.entity

data class DefaultPartnerLocation(
    override val id: String,
    override val name: String,
    override val ssid: String
): PartnerLocation
