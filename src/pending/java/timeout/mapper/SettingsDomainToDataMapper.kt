/*
 * Converts a settings domain model back to its data form by copying networkAccessId, mode and mac
 * into a new SettingsDataModel.
 */
package timeout.mapper

import domainmapper.DomainMapper
import timeoutdomain.SettingsDataModel
import timeoutmodel.SettingsDomainModel

/**
 * Both type parameters are Any, so the input type is checked only at runtime by the cast below.
 */
internal class SettingsDomainToDataMapper : DomainMapper<Any, Any>() {
    override fun mapInternal(input: Any): Any {
        // Reverse of SettingsDataToDomainMapper; throws ClassCastException unless given a
        // SettingsDomainModel.
        input as SettingsDomainModel
        return SettingsDataModel(
            networkAccessId = input.networkAccessId,
            mode = input.mode,
            mac = input.mac
        )
    }
}
