package freezepresentation

import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel

/** A freeze schedule's start or end time, on a twelve-hour clock, and whether it is set. */
data class FreezeTimePresentationModel(
    val hour: Int,
    val minute: Int,
    val period: TwelveHourPeriodPresentationModel,
    val isEnabled: Boolean
)
