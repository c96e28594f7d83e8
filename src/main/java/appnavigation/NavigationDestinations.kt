package appnavigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.iguana.R

/** Where the motion dialog leads when it closes. */
object NavigationDestinations {

    private class Directions(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections

    /** Back to the home screen that opened the dialog. */
    fun closeDialog(): NavDirections = Directions(R.id.globalAction_to_home, bundleOf())

    fun offlineError(offlineType: ErrorViewType): NavDirections =
        Directions(R.id.globalAction_to_offlineState, bundleOf("errorViewType" to offlineType))
}

/** The one command base type, under the package name some callers import. */
typealias BusinessUnitSelectNavigation = mvi.BusinessUnitSelectNavigation
