package profileimagenavigation

import mvi.BusinessUnitSelectNavigation
import presentation.PresentationDestination

/** The camera is not allowed: the screen tells the user. */
object DeniedDialog : BusinessUnitSelectNavigation()

/** The phone's settings for the app, where the camera is allowed. */
object OpenSystemSettings : PresentationDestination
