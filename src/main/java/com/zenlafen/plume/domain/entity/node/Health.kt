/*
 * Node health as a numeric score plus a status category, serializable by kotlinx and by Java.
 */
package com.zenlafen.plume.domain.entity.node

import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Health : java.io.Serializable {
    /**
     * Score defaults to 0 and status to null until deserialized data fills them.
     */
    @SerialName("score") var score: Float = 0.0f
    @SerialName("status") var status: Status? = null

    /**
     * The constants carry only Gson names, so kotlinx serialization matches the uppercase constant
     * names instead.
     */
    enum class Status {
        @c_2("excellent")
        EXCELLENT,
        @c_2("good")
        GOOD,
        @c_2("fair")
        FAIR,
        @c_2("poor")
        POOR,
        @c_2("calculating")
        CALCULATING,
        @c_2("not_connected")
        NOT_CONNECTED,
        @c_2("unknown")
        UNKNOWN;
    }
}
