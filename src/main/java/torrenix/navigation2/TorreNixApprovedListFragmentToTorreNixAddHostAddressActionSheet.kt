/*
 * Packs dataContext, actionType and isFromGuard into a Bundle for the navigation action named by
 * actionId. Unlike the other directions here, it builds the Bundle into a local and returns it.
 * The result is the same: a fresh Bundle on each read of arguments, with object values stored as
 * Parcelable first or Serializable second.
 */
package torrenix.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.zenlafen.plume.iguana.R
import java.io.Serializable

data class TorreNixApprovedListFragmentToTorreNixAddHostAddressActionSheet(
    val dataContext: DataContextNavigationArgument,
    val actionType: AddHostAddressActionTypeUiModel,
    val isFromGuard: Boolean = false,
) : NavDirections {
    override val actionId: Int =
        R.id.torreNixApprovedListFragment_to_torreNixAddHostAddressActionSheet

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) result.putParcelable(
                "dataContext",
                this.dataContext as Parcelable
            )
            else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) result.putSerializable(
                "dataContext",
                this.dataContext as java.io.Serializable
            )
            else throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // The test is on the declared class of actionType, so whichever branch applies is
            // fixed for every instance. A class with neither interface makes every read of
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java)) result.putParcelable(
                "actionType",
                this.actionType as Parcelable
            )
            else if (Serializable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java)) result.putSerializable(
                "actionType",
                this.actionType as java.io.Serializable
            )
            else throw UnsupportedOperationException(AddHostAddressActionTypeUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            result.putBoolean("isFromGuard", this.isFromGuard)
            return result
        }
}
