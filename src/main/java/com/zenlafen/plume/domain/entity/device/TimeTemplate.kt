/*
 * Holds a device time template (its type, on/off flag, regular and custom schedule lists and a
 * name), serializable through kotlinx.serialization and java.io.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

@Serializable
data class TimeTemplate (
    var id: TemplateType? = null,
    var enable: Boolean = false,
    var schedules: MutableList<Schedule>? = null,
    var customSchedules: MutableList<Schedule>? = null,
    var deleteAllExceptSuspend: Boolean = false,
    var name: String? = null
) : java.io.Serializable {

    /**
     * Each constant carries its wire string twice: the Gson annotation maps incoming JSON to the
     * constant, while the constructor argument is what serializedName() hands back.
     */
    enum class TemplateType(private val serializedName: String){
        @c_2("residentialGwManaged")
        GATEWAY_MANAGED("residentialGwManaged"),
        @c_2("untilMidnight")
        UNTIL_MIDNIGHT("untilMidnight"),
        @c_2("forever")
        FOREVER("forever"),
        @c_2("schoolNights")
        SCHOOL_NIGHTS("schoolNights"),
        @c_2("bedTime")
        BED_NIGHT("bedTime"),
        @c_2("suspend")
        SUSPEND("suspend"),
        @c_2("custom")
        CUSTOM("custom");

        /**
         * Returns the wire string, not the constant name; for example, BED_NIGHT gives "bedTime".
         */
        fun serializedName(): String {
            return serializedName
        }

    }

    /** The formatters of formatting.TimeTemplateFormatter hang on it. */
    companion object
}
