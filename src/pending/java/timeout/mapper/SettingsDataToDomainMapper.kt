package timeout.mapper

import app.data.serialization.BaseMapperDecoder
import timeoutdomain.SettingsDataModel
import timeoutmodel.SettingsDomainModel

internal class SettingsDataToDomainMapper : BaseMapperDecoder() {

    override fun mapValue(input: Any): Any {
        // Any input other than SettingsDataModel throws ClassCastException; all three fields pass
        // through unchanged.
        input as SettingsDataModel
        return SettingsDomainModel(
            networkAccessId = input.networkAccessId,
            mode = input.mode,
            mac = input.mac
        )
    }
}
