/*
 * Builds a HostMappingApiModel from HostMappingData by copying id and hostName unchanged; no other
 * field is read.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.HostMappingApiModel
import advancedsettingsdata.HostMappingData
import javax.inject.Inject

class HostMappingDataToApiMapper @Inject constructor() :
    io.reactivex.DataToApiMapper<HostMappingData, HostMappingApiModel>() {

    override fun mapInternal(input: HostMappingData): HostMappingApiModel =
        HostMappingApiModel(id = input.id, hostName = input.hostName)
}
