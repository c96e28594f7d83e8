/*
 * Rebuilds this screen's navigation arguments from a Bundle, which must carry one required
 * device-owner context. fromBundle checks three things in order: the key is present, the type can
 * be parcelled or serialized, and the value is non-null. Each failure throws its own exception.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable
import androidx.navigation.NavArgs

data class EditDeviceProfileFragmentArgs(val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDeviceProfileFragmentArgs {
            // The class loader is set before reading so that a custom Parcelable or Serializable
            // value can be unmarshalled with this app's classes.
            bundle.classLoader = EditDeviceProfileFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("deviceOwnerContext")) {
                throw IllegalArgumentException("Required argument \"deviceOwnerContext\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java) &&
                !Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)
            ) {
                throw UnsupportedOperationException(DataContextNavigationArgument.DeviceOwner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check above and is
            // rejected here.
            val deviceOwnerContext = bundle["deviceOwnerContext"] as DataContextNavigationArgument.DeviceOwner?
                ?: throw IllegalArgumentException("Argument \"deviceOwnerContext\" is marked as non-null but was passed a null value.")
            return EditDeviceProfileFragmentArgs(deviceOwnerContext)
        }
    }
}
