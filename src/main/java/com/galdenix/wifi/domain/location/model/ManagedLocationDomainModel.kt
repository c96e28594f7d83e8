/*
 * Holds just an id and a name, and equality compares both fields.
 */
package com.galdenix.wifi.domain.location.model

data class ManagedLocationDomainModel(
    val id: String,
    val name: String,
)
