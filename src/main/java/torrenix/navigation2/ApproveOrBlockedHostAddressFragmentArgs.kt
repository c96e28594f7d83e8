/*
 * Rebuilds the three values of a navigation destination from its argument Bundle, reading the keys
 * dataContext, hostAddressType and isFromGuard that
 * TorreNixAddHostAddressActionSheetToApproveOrBlockHostAddressFragment writes. fromBundle reads
 * the keys in that order and stops at the first problem, so a Bundle missing several keys reports
 * only the first. Every value is required: a missing key or a stored null ends in
 * IllegalArgumentException rather than a default.
 */
package torrenix.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import ui.click.BundleKeyChecker
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ApproveOrBlockedHostAddressFragmentArgs(
    val dataContext: DataContextNavigationArgument,
    val hostAddressType: HostAddressType,
    val isFromGuard: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApproveOrBlockedHostAddressFragmentArgs {
            // Presence of dataContext is judged by BundleKeyChecker.containsBundleKey with the
            // extra names given here, while the other two keys use bundle.containsKey directly. A
            // false result throws in the else branch.
            val dataContext = if (BundleKeyChecker.containsBundleKey(
                    bundle = bundle,
                    longBundleKey = "bundle",
                    sourceClass = ApproveOrBlockedHostAddressFragmentArgs::class.java,
                    bundleKey = "dataContext"
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
                ) {
                    // The cast to a nullable type accepts a stored null, which the elvis turns
                    // into an exception. A value of another type fails the cast with
                    // ClassCastException instead.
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
            val hostAddressType = if (bundle.containsKey("hostAddressType")) {
                if (Parcelable::class.java.isAssignableFrom(HostAddressType::class.java) ||
                    Serializable::class.java.isAssignableFrom(HostAddressType::class.java)
                ) {
                    bundle.get("hostAddressType") as HostAddressType?
                        ?: run {
                            throw IllegalArgumentException("Argument \"hostAddressType\" is marked as non-null but was passed a null value.")
                        }
                } else {
                    throw UnsupportedOperationException(
                        HostAddressType::class.java.name + " must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"hostAddressType\" is missing and does not have an android:defaultValue")
            }
            // Unlike the two object values, the Boolean has no null case and no type test.
            // Bundle.getBoolean returns false if the key holds a value of another type.
            val isFromGuard = if (bundle.containsKey("isFromGuard")) {
                bundle.getBoolean("isFromGuard")
            } else {
                throw IllegalArgumentException("Required argument \"isFromGuard\" is missing and does not have an android:defaultValue")
            }
            return ApproveOrBlockedHostAddressFragmentArgs(
                dataContext = dataContext,
                hostAddressType = hostAddressType,
                isFromGuard = isFromGuard
            )
        }
    }
}
