/*
 * Turns a HostMappingDomainModel into HostMappingData by copying id and hostName as they are,
 * inside mapValue, the hook overridden from BaseMapperDecoder.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.HostMappingData
import advancedsettingsdomain.HostMappingDomainModel
import app.data.serialization.BaseMapperDecoder
import javax.inject.Inject

class HostMappingDomainToDataMapper @Inject constructor() : BaseMapperDecoder<HostMappingDomainModel, HostMappingData>() {

    override fun mapValue(input: HostMappingDomainModel): HostMappingData {
        return HostMappingData(
            id = input.id,
            hostName = input.hostName
        )
    }
}
