/*
 * Builds the UI freeze settings from the presentation model, copying the freeze date and the
 * discard-custom-schedule flag unchanged.
 */
package app.sort

import freezepresentation.FreezeSettingsPresentationModel
import freezeui.FreezeSettingsUiModel
import presentationmapper.FeedbackItemMapper

class FreezeSettingsPresentationToUiMapper :
    FeedbackItemMapper<FreezeSettingsPresentationModel, FreezeSettingsUiModel>() {
    override fun mapToPresentation(input: FreezeSettingsPresentationModel) =
        FreezeSettingsUiModel(input.freezeDate, input.discardCustomSchedule)
}
