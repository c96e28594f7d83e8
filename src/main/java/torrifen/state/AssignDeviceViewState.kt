/*
 * Immutable view state listing AssignDevice items; it defaults to an empty list.
 */
package torrifen.state

import torrifen.model.AssignDevice
import viewstate.ViewState

internal data class AssignDeviceViewState(
    val devices: Collection<AssignDevice> = listOf()
): ViewState
