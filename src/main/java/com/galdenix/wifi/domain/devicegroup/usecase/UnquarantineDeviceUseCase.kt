/*
 * Lifts the quarantine from each place in the request, in list order, with one blocking
 * CustomerApi call per place for the signed-in user and location. Before each call, the place's
 * remaining time frame becomes a time-to-live in seconds, and its domain reason becomes the API's
 * reason.
 */
package com.galdenix.wifi.domain.devicegroup.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel
import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineReasonDomainModel
import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineTimeFrameDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.device.QuarantineReason
import com.zenlafen.plume.domain.entity.device.QuarantineRequest
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession
import java.util.concurrent.TimeUnit

/**
 * Lets a quarantined device reach the places it was stopped from: each place goes on the device's
 * anomaly whitelist in the cloud, for an hour (or the time left) or for good.
 */
class UnquarantineDeviceUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<List<CompleteQuarantineDeviceRequestDomainModel>, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: List<CompleteQuarantineDeviceRequestDomainModel>,
        coroutineScope: CoroutineScope
    ) {
        val userId = accountSession.userId
        val locationId = accountSession.locationId
        // A missing or empty id throws before any call, so nothing is changed.
        check(!userId.isNullOrEmpty() && !locationId.isNullOrEmpty()) { "No signed-in location" }
        // The calls run one after another. blockingAwait rethrows a failure, which stops the loop
        // and leaves the earlier places already changed.
        request.forEach { place ->
            val ttl = when (val frame = place.remainingTimeFrame) {
                // Permanently sends no ttl, and OneHour sends 3600 seconds. Temporary truncates to
                // whole seconds, so 90,500 ms gives 90.
                QuarantineTimeFrameDomainModel.Permanently -> null
                QuarantineTimeFrameDomainModel.OneHour -> TimeUnit.HOURS.toSeconds(1)
                is QuarantineTimeFrameDomainModel.Temporary -> TimeUnit.MILLISECONDS.toSeconds(frame.remainingTimeInMilliseconds)
            }
            // UNKNOWN and a missing reason both send no reason.
            val reason = when (place.reason) {
                QuarantineReasonDomainModel.TRUST -> QuarantineReason.TRUST
                QuarantineReasonDomainModel.FIXED -> QuarantineReason.FIXED
                QuarantineReasonDomainModel.UNKNOWN, null -> null
            }
            customerApi.value.unQuarantineDevicePermanently(
                userId, locationId, place.macAddress, QuarantineRequest(place.hostname, ttl, reason)
            ).blockingAwait()
        }
    }
}
