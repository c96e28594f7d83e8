/*
 * Holds download and upload amounts with their units; amounts default to zero, units to null, and
 * Java serialization is also supported.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

@Serializable
data class ConsumptionPeriod(
    var download: Float = 0f,
    var downloadUnits: DataUnit? = null,
    var upload: Float = 0f,
    var uploadUnits: DataUnit? = null
) : java.io.Serializable {
    enum class DataUnit {
        /**
         * Gson reads and writes these constants as lowercase "mb" and "gb".
         */
        @c_2("mb") MB,
        @c_2("gb") GB
    }
}
