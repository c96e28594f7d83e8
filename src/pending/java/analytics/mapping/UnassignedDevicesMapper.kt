/*
 * Reads the groupOfUnassignedDevices entry from an untyped map and wraps the result of
 * getGroupNumber in an UnassignedDevices.Group.
 */
package analytics.mapping

import devicegroups.getGroupNumber
import domainmapper.DomainMapper
import unassigneddevices.UnassignedDevices

/**
 * Only a non-Map input fails the map cast, since erased generics leave key types unchecked.
 */
class UnassignedDevicesMapper : DomainMapper<Any, UnassignedDevices>() {

    /**
     * A missing key gives null. A non-Int value throws ClassCastException.
     */
    override fun mapInternal(input: Any): UnassignedDevices =
        (input as Map<String, Any?>).let { map ->
            UnassignedDevices.Group(
                groupNumber = (map["groupOfUnassignedDevices"] as Int?).getGroupNumber()
            )
        }
}
