/*
 * Returns a freshly built room assignment state data mapper each time it is invoked.
 */
package com.galdenix.wifi.data.di

import app.devicemapping.RoomAssignmentStateDataMapper

internal object RoomAssignmentStateApiToDataMapperProvider : () -> Any {

    override fun invoke() =
        RoomAssignmentStateDataMapper()

}
