/*
 * Turns a device list and a timeout state into the devices shown as frozen. An expired timeout
 * yields an empty list. Otherwise only devices whose id appears among the included MACs are kept,
 * and each is marked frozen.
 */
package app.timeout.mapper

import app.data.serialization.BaseMapperDecoder
import clock.Clocks
import conversion.DateTimeConversions
import datetime.TimeUnits
import datetime.Zones
import devices.Device
import freeze.remote.model.TimeoutDataModel
import timeoutmodel.TimeoutDevice
import timing.InstantMath

class DevicesMapper : BaseMapperDecoder<DevicesMapper.MapperInput, List<TimeoutDevice>>() {

    data class MapperInput(
        val devices: List<Device>,
        val timeoutState: TimeoutDataModel
    )

    override fun mapValue(input: MapperInput): List<TimeoutDevice> {
        //if schedule has expired
        val expiresAt = input.timeoutState.expiresAt
        if (expiresAt != null) {
            val now = Clocks.now()
            val expiry = DateTimeConversions.toInstant(expiresAt, Zones.standard)
            // Zero or fewer seconds remaining counts as expired, so a timeout ending right now
            // already returns nothing; a null expiry skips this check.
            if (InstantMath.between(now, expiry, TimeUnits.seconds) <= 0L) {
                return emptyList()
            }
        }
        return input.devices.filter { device ->
            input.timeoutState.includedDeviceMacs.contains(device.id)
        }.map { device ->
            TimeoutDevice(
                macAddress = device.id,
                name = device.name,
                isFrozen = true
            )
        }
    }
}
