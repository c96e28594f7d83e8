/*
 * Turns presentation-layer destinations into navigable destinations for the freeze feature. A
 * freeze-card subject destination has its subject id mapped to a UI model and becomes a
 * FreezeSubjectDestination. Every other destination is passed on to the global mapper. The
 * NavDestination that comes back does the actual navigation once it is given a NavController.
 */
package app.navigation.freeze

import addnodes.AddNodesDirections
import androidx.navigation.NavController
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestinations
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import destinationmapper.DestinationMapper
import app.sort.FreezeSubjectIdPresentationToUiMapper
import globaldestination.GlobalDestinationMapper
import globaldestination.NavDestination
import navigationaction.navigateAction
import presentationdestination.PresentationDestination

class FreezeDestinationMapper(
    val freezeSubjectIdPresentationToUiMapper: FreezeSubjectIdPresentationToUiMapper,
    val globalDestinationMapper: GlobalDestinationMapper
) : DestinationMapper {

    override fun toDestination(presentationDestination: PresentationDestination): NavDestination {
        // Any destination other than a freeze-card subject falls through to the global mapper,
        // which decides the result for those types.
        return when (presentationDestination) {
            is FreezeCardDestinations.SubjectDestination -> FreezeSubjectDestination(
                freezeSubject = freezeSubjectIdPresentationToUiMapper.mapToUi(presentationDestination.freezeSubject)
            )
            else -> globalDestinationMapper.toDestination(presentationDestination)
        }
    }

    /**
     * Holds the already mapped UI subject id, which becomes the argument of the
     * add-nodes-to-freeze-subject action.
     */
    class FreezeSubjectDestination(
        val freezeSubject: FreezeSubjectIdUiModel
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            navController.navigateAction(AddNodesDirections.AddNodesToFreezeSubject(freezeSubject))
        }
    }
}
