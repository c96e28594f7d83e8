/*
 * Gson-mapped home-security settings whose properties stay null when absent from the JSON. The
 * nested enums take their JSON strings from the annotated names.
 */
package com.zenlafen.plume.domain.entity

import com.google.gson.annotations.SerializedName as c_2
import com.zenlafen.plume.iguana.R

class HomeSecurity {
    var motionEventsEnabled: Boolean? = null

    var homeAwayActive: Boolean? = null

    var cooldown: Cooldown? = null

    var petMode: Petmode? = null

    var liveMotionEnabled: Boolean? = null

    var sensitivity: Sensitivity? = null

    var source: Source? = null

    /**
     * JSON values are 60 times the constructor value, so CD_5 reads and writes 300, and Gson maps
     * any other number to null.
     */
    enum class Cooldown(private val value: Int) {
        @c_2("120")
        CD_2(2),
        @c_2("300")
        CD_5(5),
        @c_2("600")
        CD_10(10),
    }

    enum class Source(private val value: String) {
        @c_2("user")
        USER("user"),
        @c_2("geofence")
        GEOFENCE("geofence"),
    }

    /**
     * serializedName() returns the same string as the annotation, and nameRes points to a string
     * resource.
     */
    enum class Petmode(
        private val serializedName: String,
        val nameRes: Int,
    ) {
        @c_2("none") NONE("none", R.string.pet_size_none),
        @c_2("under10") LOW("under10", R.string.pet_size_low),
        @c_2("10to30") MEDIUM("10to30", R.string.pet_size_medium),
        @c_2("over30") HIGH("over30", R.string.pet_size_high);

        fun serializedName(): String = serializedName
    }

    /**
     * Same layout as Petmode: a JSON string plus a string resource.
     */
    enum class Sensitivity(
        private val serializedName: String,
        val nameRes: Int,
    ) {
        @c_2("low") LOW("low", R.string.pet_sens_low),
        @c_2("medium") MEDIUM("medium", R.string.pet_sens_medium),
        @c_2("high") HIGH("high", R.string.pet_sens_high);

        fun serializedName(): String = serializedName
    }
}
