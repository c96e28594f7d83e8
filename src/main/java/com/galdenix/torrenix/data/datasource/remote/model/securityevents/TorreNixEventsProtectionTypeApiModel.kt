/*
 * Maps the two protection kinds to the lowercase codes used when serializing and deserializing.
 */
package com.galdenix.torrenix.data.datasource.remote.model.securityevents

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class TorreNixEventsProtectionTypeApiModel {
    @SerialName("ohp")
    OUTSIDE_HOME_PROTECTION,
    @SerialName("ihp")
    INSIDE_HOME_PROTECTION
}
