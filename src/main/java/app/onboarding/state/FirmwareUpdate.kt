/*
 * A module-internal presentation destination whose only payload is the add-nodes context.
 */
package app.onboarding.state

import addnodes.AddNodesContext
import presentation.PresentationDestination

internal data class FirmwareUpdate(val addNodesContext: AddNodesContext): PresentationDestination
