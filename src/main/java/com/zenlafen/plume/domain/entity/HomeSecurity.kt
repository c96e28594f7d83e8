package com.zenlafen.plume.domain.entity

import com.google.gson.annotations.SerializedName as c_2

class HomeSecurity {
    var sensitivity: Sensitivity? = null
    var cooldown: Cooldown? = null
    var source: Source? = null
    var homeAwayActive: Boolean? = null
    var liveMotionEnabled: Boolean? = null
    var petMode: Petmode? = null
    var motionEventsEnabled: Boolean? = null

    /**
     * serializedName() returns the constructor string, so it must stay equal to the annotation
     * string beside each constant.
     */
    enum class Sensitivity(private val serializedName: String) {
        @c_2("low")
        LOW("low"),

        @c_2("medium")
        MEDIUM("medium"),

        @c_2("high")
        HIGH("high");

        fun serializedName(): String {
            return serializedName
        }
    }

    /**
     * Constant names do not match the strings: LOW is "under10". Callers needing the sent value
     * should use serializedName().
     */
    enum class Petmode(private val serializedName: String) {
        @c_2("none")
        NONE("none"),

        @c_2("under10")
        LOW("under10"),

        @c_2("10to30")
        MEDIUM("10to30"),

        @c_2("over30")
        HIGH("over30");

        fun serializedName(): String {
            return serializedName
        }
    }

    /**
     * Annotation strings are 60 times the value, e.g. 300 = 5 × 60. Keep both in step when adding
     * a level.
     */
    enum class Cooldown(private val value: Int) {
        @c_2("120")
        CD_2(2),

        @c_2("300")
        CD_5(5),

        @c_2("600")
        CD_10(10)
    }

    enum class Source(private val value: String) {
        @c_2("user")
        USER("user"),

        @c_2("geofence")
        GEOFENCE("geofence")
    }
}
