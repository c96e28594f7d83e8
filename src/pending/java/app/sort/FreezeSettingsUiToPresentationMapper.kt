/*
 * Builds the presentation freeze settings from the UI model, copying freezeDate and
 * discardCustomSchedule by name, the reverse of the presentation-to-UI settings mapper.
 */
package app.sort

import freezepresentation.FreezeSettingsPresentationModel
import freezeui.FreezeSettingsUiModel
import uimapper.DependencyScope

class FreezeSettingsUiToPresentationMapper :
    DependencyScope<FreezeSettingsUiModel, FreezeSettingsPresentationModel>() {
    override fun mapToDomain(input: FreezeSettingsUiModel) =
        FreezeSettingsPresentationModel(
            freezeDate = input.freezeDate,
            discardCustomSchedule = input.discardCustomSchedule
        )
}
