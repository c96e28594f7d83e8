/*
 * Serializable location record: id, name and profile must be present in the input, while
 * serviceLevel and summary fall back to null when missing.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationApiModel(
    val id: String,
    val name: String,
    val serviceLevel: ServiceLevelApiModel? = null,
    val summary: SummaryApiModel? = null,
    val profile: ProfileTypeApiModel,
) {
    /**
     * Pairs the auto flag with a status decoded through ServiceLevelsApiModel.
     */
    @Serializable
    data class ServiceLevelApiModel(
        val auto: Boolean,
        val status: ServiceLevelsApiModel,
    )

    @Serializable
    enum class ServiceLevelsApiModel {
        /**
         * Each SerialName maps a wire string to a constant, so fullService decodes to FULL and
         * FULL encodes back as fullService.
         */
        @SerialName("fullService")
        FULL,

        @SerialName("basicService")
        BASIC,

        @SerialName("noService")
        NO_SERVICE,

        @SerialName("none")
        NONE,
    }
}
