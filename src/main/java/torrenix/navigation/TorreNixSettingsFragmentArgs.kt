/*
 * Holds the optional data context passed to the settings fragment and rebuilds it from a
 * navigation Bundle. fromBundle reads the "dataContext" key and returns null when the key is
 * absent. It throws UnsupportedOperationException when the argument type is neither Parcelable nor
 * Serializable.
 */
package torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable

data class TorreNixSettingsFragmentArgs(
    @JvmField
    val dataContext: DataContextNavigationArgument? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorreNixSettingsFragmentArgs {
            // The class loader is set before any read so the Bundle can unpack Parcelable values
            // of this module's classes.
            bundle.classLoader = TorreNixSettingsFragmentArgs::class.java.classLoader
            val __dataContext: DataContextNavigationArgument?
            if (bundle.containsKey("dataContext")) {
                // The check is on the declared class, not on the stored value, so it gives the
                // same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
                    || Serializable::class.java
                        .isAssignableFrom(DataContextNavigationArgument::class.java)
                ) {
                    @Suppress("UNCHECKED_CAST")
                    __dataContext = bundle.get("dataContext") as DataContextNavigationArgument?
                } else {
                    throw UnsupportedOperationException(
                        DataContextNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __dataContext = null
            }
            return TorreNixSettingsFragmentArgs(__dataContext)
        }
    }
}
