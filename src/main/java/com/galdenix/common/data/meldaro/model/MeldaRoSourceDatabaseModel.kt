/*
 * Serializable record of source strings plus a save timestamp, both fields required.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MeldaRoSourceDatabaseModel(
    val lastTimeSavedTimeStamp: Long,
    val sources: List<String>
)
