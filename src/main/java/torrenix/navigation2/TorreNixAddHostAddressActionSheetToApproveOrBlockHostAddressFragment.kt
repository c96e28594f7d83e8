/*
 * Packs the values needed by the approve-or-block destination into a Bundle under dataContext,
 * hostAddressType and isFromGuard, the keys ApproveOrBlockedHostAddressFragmentArgs.fromBundle
 * requires. actionId names the navigation action, and each read of arguments builds a new Bundle
 * from the current property values.
 */
package torrenix.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.domain.torrenix.model.hostaddress.HostAddressType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.zenlafen.plume.iguana.R
import java.io.Serializable

data class TorreNixAddHostAddressActionSheetToApproveOrBlockHostAddressFragment(
    val dataContext: DataContextNavigationArgument,
    val hostAddressType: HostAddressType,
    val isFromGuard: Boolean,
) : NavDirections {
    override val actionId: Int =
        R.id.torreNixAddHostAddressActionSheet_to_approveOrBlockHostAddressFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments
        get() = Bundle().apply {
            // Each object value goes in as Parcelable when its declared type implements
            // Parcelable, otherwise as Serializable, which covers enums. A type with neither
            // interface throws on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
            ) putParcelable("dataContext", dataContext as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
            ) putSerializable("dataContext", dataContext as Serializable)
            else throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            if (Parcelable::class.java.isAssignableFrom(HostAddressType::class.java)) putParcelable(
                "hostAddressType",
                hostAddressType as Parcelable
            )
            else if (Serializable::class.java.isAssignableFrom(HostAddressType::class.java)) putSerializable(
                "hostAddressType",
                hostAddressType as Serializable
            )
            else throw UnsupportedOperationException(HostAddressType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // Written unconditionally because the reading side throws when isFromGuard is absent.
            putBoolean("isFromGuard", isFromGuard)
        }
}
