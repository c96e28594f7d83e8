/*
 * Closed set of quarantine durations: permanent, one hour, or an explicit remaining time.
 */
package com.galdenix.wifi.domain.torrenix.model.quarantine

sealed class QuarantineTimeFrameDomainModel {
    object Permanently : QuarantineTimeFrameDomainModel()
    data class Temporary(val remainingTimeInMilliseconds: Long) : QuarantineTimeFrameDomainModel()
    object OneHour : QuarantineTimeFrameDomainModel()
}
