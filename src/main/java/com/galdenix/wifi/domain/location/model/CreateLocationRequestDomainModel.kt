/*
 * Carries the one value, a location name, for a create-location request.
 */
package com.galdenix.wifi.domain.location.model

data class CreateLocationRequestDomainModel(
    val name: String
)
