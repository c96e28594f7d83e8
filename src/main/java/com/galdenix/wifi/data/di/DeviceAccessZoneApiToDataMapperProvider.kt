/*
 * Returns a new access zone type data mapper on every invoke, and it takes no dependencies.
 */
package com.galdenix.wifi.data.di

import app.devicemapping.AccessZoneTypeDataMapper

internal object DeviceAccessZoneApiToDataMapperProvider : () -> Any {

    override fun invoke() = AccessZoneTypeDataMapper()

}
