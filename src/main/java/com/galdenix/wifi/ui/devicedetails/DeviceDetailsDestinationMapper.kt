package com.galdenix.wifi.ui.devicedetails

import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/** Where the device detail screens lead: the rename screen only goes back, so it names none. */
class DeviceDetailsDestinationMapper : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        throw IllegalArgumentException("No destination for $presentationDestination")
}
