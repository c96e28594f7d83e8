package navigationhelpers

import androidx.annotation.IdRes
import androidx.navigation.NavController
import navaction.NavActionWithId
import navhelper.NavigationActionHelper

/** Navigation by a bare action id, for the Java destinations. */
object NavigationHelper {

    /**
     * Follows the action [actionId]; [parameterName] names the controller argument in the message
     * thrown when a Java caller passes none.
     */
    @JvmStatic
    fun navigate(navController: NavController?, parameterName: String, @IdRes actionId: Int) {
        requireNotNull(navController) { "Parameter specified as non-null is null: $parameterName" }
        NavigationActionHelper.navigate(navController, NavActionWithId(actionId))
    }
}
