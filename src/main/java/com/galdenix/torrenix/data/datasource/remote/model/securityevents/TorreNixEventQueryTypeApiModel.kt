/*
 * Lists the kinds of query a security event can carry; kotlinx serialization writes the two
 * renamed constants as their short codes.
 */
package com.galdenix.torrenix.data.datasource.remote.model.securityevents

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class TorreNixEventQueryTypeApiModel {
    DNS,
    @SerialName("SNI")
    ServerNameIndication,
    URL,
    @SerialName("FQDN")
    FULLY_QUALIFIED_DOMAIN_NAME
}
