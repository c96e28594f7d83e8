/*
 * Builds a PortForwardingSettingApiModel that holds only the setting's value.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingSettingApiModel
import advancedsettingsdata.PortForwardingSettingData
import javax.inject.Inject

class PortForwardingSettingDataToApiMapper @Inject constructor() :
    io.reactivex.DataToApiMapper<PortForwardingSettingData, PortForwardingSettingApiModel>() {

    /**
     * The id of PortForwardingSettingData is not passed on, because the API model takes value
     * alone.
     */
    override fun mapInternal(input: PortForwardingSettingData): PortForwardingSettingApiModel {
        return PortForwardingSettingApiModel(
            value = input.value
        )
    }
}
