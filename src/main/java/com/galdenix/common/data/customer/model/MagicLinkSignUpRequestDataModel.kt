/*
 * Immutable holder grouping a name, email, person data and location data.
 */
package com.galdenix.common.data.customer.model

data class MagicLinkSignUpRequestDataModel(
    val name: String,
    val email: String,
    val person: PersonDataModel,
    val location: LocationDataModel
)
