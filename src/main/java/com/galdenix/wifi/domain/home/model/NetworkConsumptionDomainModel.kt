/*
 * Sealed consumption result: a NoResults singleton, or Results holding download and upload values
 * in Mbs.
 */
package com.galdenix.wifi.domain.home.model

sealed class NetworkConsumptionDomainModel {
    object NoResults : NetworkConsumptionDomainModel()

    data class Results(
        val downloadInMbs: Long,
        val uploadInMbs: Long
    ) : NetworkConsumptionDomainModel()
}
