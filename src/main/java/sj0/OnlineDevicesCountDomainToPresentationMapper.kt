package sj0

import nodesettings.NodeListViewState.Network

/** How many devices the home zone reaches (those on its password). */
class OnlineDevicesCountDomainToPresentationMapper {
    fun map(input: Network): Int = input.zone.accessibleDevices?.size ?: 0
}
