/*
 * Converts a device list data model to its domain form, turning the devices collection into a List
 * with toList().
 */
package app.networkaccess.mapping

import domainmapper.DomainMapper
import networkdata.DeviceListDataModel
import networkdomain.DeviceListDomain

class DeviceListMapper : DomainMapper<DeviceListDataModel, DeviceListDomain>() {
    override fun mapInternal(input: DeviceListDataModel): DeviceListDomain {
        return DeviceListDomain(
            devices = input.devices.toList()
        )
    }
}
