/*
 * Rebuilds approvedHostAddressListType and dataContext from a destination's argument Bundle,
 * reading the keys that ApproveOrBlockHostAddressFragmentToTorreNixApprovedListFragment writes.
 * Values are read in declaration order, and the first failure ends the call. A missing key or a
 * stored null throws IllegalArgumentException, a value type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException, and a stored value of another type fails its
 * cast.
 */
package torrenix.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import ui.click.BundleKeyChecker
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ViewHostAddressFragmentArgs(
    val approvedHostAddressListType: ApprovedHostAddressListType,
    val dataContext: DataContextNavigationArgument,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewHostAddressFragmentArgs {
            // Only this first key is checked through BundleKeyChecker.containsBundleKey, with
            // longBundleKey and this class passed as extra context. When it returns false, the
            // else branch throws without looking at dataContext.
            val approvedHostAddressListType =
                if (BundleKeyChecker.containsBundleKey(
                        bundle = bundle,
                        longBundleKey = "bundle",
                        sourceClass = ViewHostAddressFragmentArgs::class.java,
                        bundleKey = "approvedHostAddressListType"
                    )
                ) {
                    // The type test uses the declared class and gives the same answer for every
                    // Bundle. Enum types pass through the Serializable check.
                    if (Parcelable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java)
                    ) {
                        bundle.get("approvedHostAddressListType") as ApprovedHostAddressListType?
                            ?: run {
                                throw IllegalArgumentException("Argument \"approvedHostAddressListType\" is marked as non-null but was passed a null value.")
                            }
                    } else {
                        throw UnsupportedOperationException(
                            ApprovedHostAddressListType::class.java.name + " must implement " +
                                    "Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"approvedHostAddressListType\" is missing and does not have an android:defaultValue")
                }
            // The second key is checked with plain bundle.containsKey, so it is reached only after
            // the first value has been read successfully.
            val dataContext = if (bundle.containsKey("dataContext")) {
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
                ) {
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
            // Both values are non-null here, since every path that could leave one null has
            // already thrown.
            return ViewHostAddressFragmentArgs(
                approvedHostAddressListType = approvedHostAddressListType,
                dataContext = dataContext
            )
        }
    }
}
