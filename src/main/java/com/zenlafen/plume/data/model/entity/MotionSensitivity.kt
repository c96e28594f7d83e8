/*
 * Motion-sensing settings object with three nullable choices: pet mode, sensitivity and cooldown.
 * Gson maps each enum constant by its @SerializedName string. The Petmode and Sensitivity
 * constants also keep that same string for direct use, plus a string resource for display.
 */
package com.zenlafen.plume.data.model.entity

import com.google.gson.annotations.SerializedName

import com.zenlafen.plume.iguana.R

class MotionSensitivity {

    var petMode: Petmode? = null

    var sensitivity: Sensitivity? = null

    var cooldown: Cooldown? = null

    enum class Petmode(private val serializedName: String, val nameRes: Int) {
        @SerializedName("none")
        NONE("none", R.string.pet_size_none),

        @SerializedName("under10")
        LOW("under10", R.string.pet_size_low),

        @SerializedName("10to30")
        MEDIUM("10to30", R.string.pet_size_medium),

        @SerializedName("over30")
        HIGH("over30", R.string.pet_size_high);

        fun serializedName() = serializedName
    }

    enum class Sensitivity(private val serializedName: String, val nameRes: Int) {
        @SerializedName("low")
        LOW("low", R.string.pet_sens_low),

        @SerializedName("medium")
        MEDIUM("medium", R.string.pet_sens_medium),

        @SerializedName("high")
        HIGH("high", R.string.pet_sens_high);

        fun serializedName() = serializedName
    }

    /**
     * Each serialized name is 60 times the constructor value, for example CD_5 with 5 maps to
     * "300".
     */
    enum class Cooldown(private val value: Int) {
        @SerializedName("120")
        CD_2(2),

        @SerializedName("300")
        CD_5(5),

        @SerializedName("600")
        CD_10(10)
    }
}
