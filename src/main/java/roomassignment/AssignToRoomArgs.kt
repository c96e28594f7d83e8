package roomassignment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The device whose room is chosen ([personId], the MAC under the key "mac" that the
 * device details pass) and the name of the room it stands in now, if any (key "room").
 */
class AssignToRoomArgs(
    val personId: String,
    val roomName: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignToRoomArgs {
            bundle.classLoader = AssignToRoomArgs::class.java.classLoader
            return AssignToRoomArgs(
                personId = requireNotNull(bundle.getString("mac")) { "Argument \"mac\" is missing" },
                roomName = bundle.getString("room"),
            )
        }
    }
}
