/*
 * Copies id and value from PortForwardingSettingDomainModel into PortForwardingSettingData without
 * changing either.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingSettingData
import advancedsettingsdomain.PortForwardingSettingDomainModel
import app.data.serialization.BaseMapperDecoder
import javax.inject.Inject

class PortForwardingSettingDomainToDataMapper @Inject constructor() :
    BaseMapperDecoder<PortForwardingSettingDomainModel, PortForwardingSettingData>() {

    /**
     * The id is carried into the data model, although PortForwardingSettingDataToApiMapper later
     * sends only value.
     */
    override fun mapValue(input: PortForwardingSettingDomainModel): PortForwardingSettingData {
        return PortForwardingSettingData(
            id = input.id,
            value = input.value
        )
    }
}
