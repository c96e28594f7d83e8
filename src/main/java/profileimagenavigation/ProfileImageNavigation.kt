package profileimagenavigation

import mvi.BusinessUnitSelectNavigation
import presentation.PresentationDestination

/** Part G (profile picture options, RS-36): the camera is not allowed: the screen tells the user. */
object DeniedDialog : BusinessUnitSelectNavigation()

/** Part G (profile picture options, RS-36): the phone's settings for the app, where the camera is allowed. */
object OpenSystemSettings : PresentationDestination
