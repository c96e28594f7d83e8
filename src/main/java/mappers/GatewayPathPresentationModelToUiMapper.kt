/*
 * Gives one gateway path option the Selected state when it equals the current path, and Unselected
 * otherwise.
 */
package mappers

import com.galdenix.node.onboarding.ui.gatewayclaiming.widget.GatewayPathSelectionView
import gatewaypath.GatewayPath

/** How one path option shows, given the path chosen now. */
class GatewayPathPresentationModelToUiMapper {

    /**
     * The two paths are compared with ==, so the path type's equals decides which option is
     * selected.
     */
    data class Input(val currentPath: GatewayPath, val candidate: GatewayPath)

    fun toUi(input: Input): GatewayPathSelectionView.SelectionState =
        if (input.currentPath == input.candidate) {
            GatewayPathSelectionView.SelectionState.Selected
        } else {
            GatewayPathSelectionView.SelectionState.Unselected
        }
}
