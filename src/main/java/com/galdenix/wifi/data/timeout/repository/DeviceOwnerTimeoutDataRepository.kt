/*
 * Maps the domain's timeout requests, for the location or for one person, onto the cloud's
 * auto-expire freeze through DeviceOwnerTimeoutService. It turns what the service answers into a
 * DeviceOwnerTimeoutState. On the way out, a duration becomes an absolute UTC expiry taken from
 * the injected clock. On the way back, the expiry becomes whole seconds left, measured with the
 * same clock.
 */
package com.galdenix.wifi.data.timeout.repository

import com.galdenix.common.data.timeout.model.TimeoutAutoExpireApiModel
import com.galdenix.common.data.timeout.model.person.PersonTimeoutModifierDataModel
import com.galdenix.wifi.data.timeout.datasource.remote.DeviceOwnerTimeoutService
import com.galdenix.wifi.domain.timeout.model.deviceowner.DeviceOwnerTimeoutStateDomainModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery
import timeoutmodel.DeviceOwnerTimeoutState
import timeoutmodel.ModifyDeviceOwnerTimeoutRequest
import timeoutmodel.StartDeviceOwnerTimeoutRequest
import timeoutrepository.DeviceOwnerTimeoutRepository

/**
 * Timeouts kept by the cloud as auto-expiring freezes: a timeout with an end runs for the seconds
 * left until it; one without an end runs until it is cleared.
 */
class DeviceOwnerTimeoutDataRepository(
    private val service: DeviceOwnerTimeoutService,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis,
) : DeviceOwnerTimeoutRepository {

    override suspend fun getDeviceOwnerTimeoutState(query: DeviceOwnerTimeoutQuery): DeviceOwnerTimeoutState =
        toState(service.getTimeout(query))

    override suspend fun startDeviceOwnerTimeout(request: StartDeviceOwnerTimeoutRequest): DeviceOwnerTimeoutState =
        toState(service.setTimeout(request.owner, timeout(request.durationSeconds)))

    override suspend fun modifyDeviceOwnerTimeout(request: ModifyDeviceOwnerTimeoutRequest): DeviceOwnerTimeoutState {
        // The modifier is applied to the current seconds to get the new duration, which is sent as
        // a fresh expiry; the step size lives in the modifier.
        val modifier = if (request.increment) {
            PersonTimeoutModifierDataModel.Increment
        } else {
            PersonTimeoutModifierDataModel.Decrement
        }
        return toState(service.setTimeout(request.owner, timeout(modifier.apply(request.currentSeconds))))
    }

    override suspend fun clearDeviceOwnerTimeout(query: DeviceOwnerTimeoutQuery) =
        service.deleteTimeout(query)

    /**
     * A null duration leaves expiresAt empty, which toState reads as Indefinite. Example: with the
     * clock at 1,000,000 ms, 60 seconds gives an expiry of 1,060,000 ms in UTC.
     */
    private fun timeout(durationSeconds: Int?) = TimeoutAutoExpireApiModel(
        id = AUTO_EXPIRE_ID,
        enable = true,
        expiresAt = durationSeconds?.let {
            // Multiplying by 1000L widens to Long first, so large second counts don't overflow
            // Int.
            Instant.fromEpochMilliseconds(currentTimeMillis() + it * 1000L).toLocalDateTime(TimeZone.UTC)
        },
    )

    private fun toState(timeout: TimeoutAutoExpireApiModel?): DeviceOwnerTimeoutState {
        if (timeout == null || !timeout.enable) return DeviceOwnerTimeoutStateDomainModel.NotStarted
        val expiresAt = timeout.expiresAt ?: return DeviceOwnerTimeoutStateDomainModel.Indefinite
        // Integer division truncates the result: an expiry 1,500 ms away gives 1, while one 999 ms
        // away gives 0 and so NotStarted.
        val secondsLeft = (expiresAt.toInstant(TimeZone.UTC).toEpochMilliseconds() - currentTimeMillis()) / 1000
        return if (secondsLeft > 0) {
            DeviceOwnerTimeoutStateDomainModel.Timed(secondsLeft.toInt())
        } else {
            DeviceOwnerTimeoutStateDomainModel.NotStarted
        }
    }

    private companion object {
        const val AUTO_EXPIRE_ID = "autoExpire"
    }
}
