/*
 * Reads the single required dataContext value out of a destination's argument Bundle, with the
 * same rules as the other Args classes here. A missing key or a stored null throws
 * IllegalArgumentException, and a value type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package torrenix.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import ui.click.BundleKeyChecker
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class TorreNixActionSheetArgs(
    val dataContext: DataContextNavigationArgument,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorreNixActionSheetArgs {
            val dataContext = if (BundleKeyChecker.containsBundleKey(
                    bundle = bundle,
                    longBundleKey = "bundle",
                    sourceClass = TorreNixActionSheetArgs::class.java,
                    bundleKey = "dataContext"
                )
            ) {
                // The test runs on the declared class, not on the stored value, so it gives the
                // same answer for every Bundle. Enums pass it because every Java enum is
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
                ) {
                    // A value stored under this key with another type fails this cast with
                    // ClassCastException.
                    bundle.get("dataContext") as DataContextNavigationArgument?
                        ?: run {
                            throw IllegalArgumentException("Argument \"dataContext\" is marked as non-null but was passed a null value.")
                        }
                } else {
                    throw UnsupportedOperationException(
                        DataContextNavigationArgument::class.java.name + " must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataContext\" is missing and does not have an android:defaultValue")
            }
            return TorreNixActionSheetArgs(dataContext = dataContext)
        }
    }
}
