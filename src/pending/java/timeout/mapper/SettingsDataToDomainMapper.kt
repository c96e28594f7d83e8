package timeout.mapper

import app.data.serialization.BaseMapperDecoder
import timeoutdomain.SettingsDataModel
import timeoutmodel.SettingsDomainModel

internal class SettingsDataToDomainMapper : BaseMapperDecoder<SettingsDataModel, SettingsDomainModel>() {

    override fun mapValue(input: SettingsDataModel): SettingsDomainModel {
        // The input is typed as SettingsDataModel; all three fields pass
        // through unchanged.
        input as SettingsDataModel
        return SettingsDomainModel(
            networkAccessId = input.networkAccessId,
            mode = input.mode,
            mac = input.mac
        )
    }
}
