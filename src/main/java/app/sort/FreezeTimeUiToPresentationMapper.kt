/*
 * Converts a freeze time from the UI layer back to the presentation layer, mirroring the
 * presentation-to-UI time mapper. Only the period enum is translated; the other fields are copied.
 */
package app.sort

import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel
import freezepresentation.FreezeTimePresentationModel
import freezeui.FreezeTimeUiModel
import freezeui.TwelveHourPeriodUiModel
import uimapper.DependencyScope

class FreezeTimeUiToPresentationMapper : DependencyScope<FreezeTimeUiModel, FreezeTimePresentationModel>() {
    override fun map(input: FreezeTimeUiModel): FreezeTimePresentationModel {
        // Each layer has its own period enum, so the value is mapped by name; for example, AM
        // becomes AM.
        val period = when (input.period) {
            TwelveHourPeriodUiModel.AM -> TwelveHourPeriodPresentationModel.AM
            TwelveHourPeriodUiModel.PM -> TwelveHourPeriodPresentationModel.PM
        }
        // The hour, minute and enabled flag pass through unchanged.
        return FreezeTimePresentationModel(input.hour, input.minute, period, input.isEnabled)
    }
}
