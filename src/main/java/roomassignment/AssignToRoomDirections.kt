package roomassignment

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.zenlafen.plume.iguana.R
import destination.Destination
import presentation.PresentationDestination

/** Where the room assignment screen leads. */
object AssignToRoomDirections {

    /** The choice of more devices for the room [title], opened for the device [personId]. */
    fun toSelectDevices(personId: String, title: String): PresentationDestination = SelectDevices(personId, title)

    /** Opens the device selection with the devices chosen so far checked. */
    data class SelectDevices(val personId: String, val title: String) : PresentationDestination, Destination {
        override fun navigate(navController: NavController) {
            val assignment = ViewModelProvider(navController.getBackStackEntry(R.id.room_assignment))[AssignToRoomViewModel::class.java]
            navController.navigate(
                R.id.action_assignToRoomFragment_to_assignRoomToDevicesFragment,
                bundleOf(
                    "roomId" to assignment.roomIdOf(title),
                    "deviceIds" to assignment.chosenDevices().toTypedArray(),
                )
            )
        }
    }
}
