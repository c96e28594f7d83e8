package v00

import androidx.navigation.NavDirections
import appnavigation.NavigationDestinations
import com.galdenix.residential.presentation.homescreen.ErrorViewType

/** The error screen for an error type, under the name some screens call it by. */
object ErrorDestinations {

    fun forErrorType(offlineType: ErrorViewType): NavDirections = NavigationDestinations.offlineError(offlineType)
}
