/*
 * Serializable request body with nullable lanIpv4 and lanIpv6 string fields.
 */
package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationDeeplinkRequestApiModel(val lanIpv4: String?, val lanIpv6: String?)
