/*
 * Packs a navigation action's two values into a Bundle under the keys approvedHostAddressListType
 * and dataContext, the same keys that ViewHostAddressFragmentArgs.fromBundle reads back. Each
 * access to arguments builds a fresh Bundle from the current property values, and actionId ties
 * the pair to one navigation action resource.
 */
package torrenix.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.zenlafen.plume.iguana.R
import java.io.Serializable

data class ApproveOrBlockHostAddressFragmentToTorreNixApprovedListFragment(
    val approvedHostAddressListType: ApprovedHostAddressListType,
    val dataContext: DataContextNavigationArgument,
) : NavDirections {
    override val actionId: Int =
        R.id.approveOrBlockHostAddressFragment_to_torreNixApprovedListFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments
        get() = Bundle().apply {
            // Parcelable is tested first, so a type that implements both interfaces goes in with
            // putParcelable. An enum passes the Serializable test because every Java enum is
            // Serializable, and only a type with neither interface makes this throw, on every read
            // of arguments.
            if (Parcelable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java)
            ) putParcelable("approvedHostAddressListType", approvedHostAddressListType as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java)
            ) putSerializable("approvedHostAddressListType", approvedHostAddressListType as Serializable)
            else throw UnsupportedOperationException(ApprovedHostAddressListType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) putParcelable(
                "dataContext",
                dataContext as Parcelable
            )
            else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) putSerializable(
                "dataContext",
                dataContext as Serializable
            )
            else throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
}
