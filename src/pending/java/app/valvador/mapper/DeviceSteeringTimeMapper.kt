/*
 * Turns steering data into its domain form, replacing the stored expiry date-time with the time
 * remaining until it, measured from the clock at mapping time.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import datetime.TimeUnit
import datetime.Zone
import datetimeclock.now
import datetimeconversion.toMoment
import datetimeperiod.timeBetween
import devicesteering.DeviceSteeringTimeProvider
import domainmapper.DomainMapper
import devicetypingdomain.DeviceSteeringDomainModel

class DeviceSteeringTimeMapper constructor(
    private val deviceSteeringTimeProvider: DeviceSteeringTimeProvider
) : DomainMapper<DeviceSteeringDataModel, DeviceSteeringDomainModel>() {

    /**
     * The result is a snapshot: now() is read on every call, so the same steering mapped later
     * gets a smaller expiresIn.
     */
    override fun mapInternal(input: DeviceSteeringDataModel): DeviceSteeringDomainModel = when (input) {
        DeviceSteeringDataModel.NoSteering -> DeviceSteeringDomainModel.NoSteering
        is DeviceSteeringDataModel.Steering -> DeviceSteeringDomainModel.Steering(
            id = input.id,
            // Time left from now until the steering expiry
            expiresIn = timeBetween(now(), toMoment(input.expiry, Zone.DEFAULT), TimeUnit.DEFAULT)
        )
    }
}
