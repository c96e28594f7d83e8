package dz

import mvi.BusinessUnitSelectNavigation
import presentation.PresentationDestination

/** What the options screen shows: whether the advanced set-up is offered. */
data class SerialNumberClaimOptionsViewState(val isAdvancedConfigurationEnabled: Boolean = false)

/** The first of the claim options was chosen. */
object OptionOne : PresentationDestination

/** The second claim option was chosen, or the camera it needs is allowed. */
object OptionTwo : PresentationDestination

/** The fourth claim option was chosen. */
object OptionFour : PresentationDestination

/** The screen is asked to ask for the camera, to scan the serial number. */
object CameraScanRequested : BusinessUnitSelectNavigation()

/** The camera is not allowed: the screen tells the user. */
object CameraPermissionDenied : BusinessUnitSelectNavigation()
