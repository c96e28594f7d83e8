/*
 * Represents either one speed measurement, with its timestamp and manual-test flag, or the absence
 * of any measurement.
 */
package com.galdenix.wifi.domain.home.model

sealed class NetworkSpeedResultsDomainModel {

    data class Results(
        val downloadSpeedInMbps: Long,
        val uploadSpeedInMbps: Long,
        val lastMeasuredAtInMilliseconds: Long,
        val isManualTest: Boolean = false,
    ) : NetworkSpeedResultsDomainModel()

    object NoResults : NetworkSpeedResultsDomainModel()

}
