package com.galdenix.residential.domain.core.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A day of a freeze schedule. The cloud numbers the days of a schedule's daysOfWeek 1 (Monday)
 * to 7 (Sunday), as ISO 8601 does.
 */
@Serializable
enum class DayOfWeekDomainModel {
    @SerializedName("1") @SerialName("1") Monday,
    @SerializedName("2") @SerialName("2") Tuesday,
    @SerializedName("3") @SerialName("3") Wednesday,
    @SerializedName("4") @SerialName("4") Thursday,
    @SerializedName("5") @SerialName("5") Friday,
    @SerializedName("6") @SerialName("6") Saturday,
    @SerializedName("7") @SerialName("7") Sunday,
}
