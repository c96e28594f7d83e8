/*
 * Returns a new device steering mapper on every invoke; nothing is injected into it.
 */
package com.galdenix.wifi.data.di

import app.valvador.mapper.DeviceSteeringApiToDataMapper

internal object DeviceSteeringApiToDataMapperProvider : () -> Any {

    override fun invoke() =
        DeviceSteeringApiToDataMapper()

}
