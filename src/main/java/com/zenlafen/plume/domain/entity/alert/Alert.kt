/*
 * Holds one alert's kind, user-chosen state and timing, and can be serialized by both
 * kotlinx.serialization and Java serialization; the Date fields need a contextual serializer.
 */
package com.zenlafen.plume.domain.entity.alert

import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Alert(
    var type: Type? = null,
    var state: State? = null,
    @Contextual
    var alertChangedAt: Date? = null,
    @Contextual
    var snoozeUntil: Date? = null,
    var snoozed: Boolean = false,
) : java.io.Serializable {

    enum class Type(val serializedName: String) {
        @SerializedName("poorHealth")
        POOR_HEALTH("poorHealth")
    }

    enum class State {
        @SerializedName("snooze")
        SNOOZE,

        @SerializedName("ignore")
        IGNORE,

        @SerializedName("performanceAcceptable")
        PERFORMANCE_ACCEPTABLE,

        @SerializedName("reset")
        RESET,
    }
}
