package ya1

import person.device2.PrimaryDeviceInfoPresentationModel
import viewstate.ViewState

/** The person's primary device as the person details screen shows it; null until it is loaded. */
data class PrimaryDeviceInfoViewState(
    val primaryDeviceInfo: PrimaryDeviceInfoPresentationModel? = null
) : ViewState
