package navaction

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections

/** A navigation action that carries only its id and no arguments. */
data class NavActionWithId(@IdRes override val actionId: Int) : NavDirections {

    override val arguments: Bundle
        get() = Bundle()
}
