package app.mapper.advancedsettings

import advancedsettingsdata.HostMappingApiModel
import advancedsettingsdata.HostMappingData
import javax.inject.Inject

class HostMappingDataToApiMapper @Inject constructor() :
    io.reactivex.a_2<HostMappingData, HostMappingApiModel>() {

    /**
     * Copies the id and host name field for field into the API model.
     */
    override fun e(input: HostMappingData): HostMappingApiModel =
        HostMappingApiModel(id = input.id, hostName = input.hostName)
}
