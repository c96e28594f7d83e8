package com.galdenix.authentication.datasource.service

import kotlinx.serialization.Serializable

/** The body of `POST Customers/login`. */
@Serializable
data class LoginRequestApiModel(
    val email: String,
    val password: String,
)

/** The cloud's answer to a sign-in: the access token ([id]), its time to live in seconds and the customer. */
@Serializable
data class LoginResponseApiModel(
    val id: String,
    val ttl: Long,
    val userId: String,
    val refreshToken: String? = null,
)

/** The partner that the cloud holds for the signed-in customer. */
@Serializable
data class PartnerIdResponseApiModel(
    val partnerId: String,
)

/** The body that asks the cloud to mail a sign-in link. */
@Serializable
data class SendMagicLinkEmailRequestApiModel(
    val email: String,
    val partnerId: String? = null,
)

/** A customer of the global sign-in service in one cloud environment. */
@Serializable
data class GlobalCustomerApiModel(
    val id: String,
    val refreshToken: String,
    val cloudEnvironmentId: String,
)
