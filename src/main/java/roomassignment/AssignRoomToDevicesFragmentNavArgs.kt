package roomassignment

import android.os.Bundle
import androidx.navigation.NavArgs

/** The room being filled (none for a new room) and the devices already chosen for it. */
class AssignRoomToDevicesFragmentNavArgs(
    val roomId: String? = null,
    val deviceIds: Array<String> = emptyArray()
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignRoomToDevicesFragmentNavArgs {
            bundle.classLoader = AssignRoomToDevicesFragmentNavArgs::class.java.classLoader
            return AssignRoomToDevicesFragmentNavArgs(
                roomId = bundle.getString("roomId"),
                deviceIds = bundle.getStringArray("deviceIds") ?: emptyArray()
            )
        }
    }
}
