/*
 * Converts a freeze time from the presentation layer to the UI layer. The AM/PM period is
 * translated between the two enums, and the hour, minute and enabled flag are copied as they are.
 */
package app.sort

import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel
import freezepresentation.FreezeTimePresentationModel
import freezeui.FreezeTimeUiModel
import freezeui.TwelveHourPeriodUiModel
import presentationmapper.FeedbackItemMapper

class FreezeTimePresentationToUiMapper : FeedbackItemMapper<FreezeTimePresentationModel, FreezeTimeUiModel>() {
    override fun map(input: FreezeTimePresentationModel): FreezeTimeUiModel {
        // Each layer has its own period enum, so the value is mapped by name; for example, PM
        // becomes PM.
        val period = when (input.period) {
            TwelveHourPeriodPresentationModel.AM -> TwelveHourPeriodUiModel.AM
            TwelveHourPeriodPresentationModel.PM -> TwelveHourPeriodUiModel.PM
        }
        // The hour and minute are passed on without any range check or conversion.
        return FreezeTimeUiModel(input.hour, input.minute, period, input.isEnabled)
    }
}
