package locationsetup

import android.os.Bundle
import androidx.navigation.NavArgs

/** The location screen's arguments: its title, and the location to rename (none: a new one). */
class LocationNavArgs(val title: String?, val locationName: String?, val locationId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            LocationNavArgs(bundle.getString("title"), bundle.getString("locationName"), bundle.getString("locationId"))
    }
}
