/*
 * Converts a MeldaRoSensitivityDataModel to a WifiMotionSensitivityDomainModel. dorviRen is mapped
 * through the injected DefaultSettingsProvider, and sensitivity is copied unchanged.
 */
package mapping.featurestate

import domainmapper.DomainMapper
import domainmodel.WifiMotionSensitivityDomainModel
import app.mappers.DefaultSettingsProvider
import com.galdenix.common.data.meldaro.model.MeldaRoSensitivityDataModel

class MeldaRoSensitivityDataToDomainMapper(
    private val meldaRoSensitivityDataToDomainMapper: DefaultSettingsProvider
) : DomainMapper<MeldaRoSensitivityDataModel, WifiMotionSensitivityDomainModel>() {

    override fun mapInternal(input: MeldaRoSensitivityDataModel): WifiMotionSensitivityDomainModel =
        WifiMotionSensitivityDomainModel(
            dorviRen = meldaRoSensitivityDataToDomainMapper.map(input.dorviRen),
            sensitivity = input.sensitivity
        )
}
