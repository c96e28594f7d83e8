package resources

import android.content.res.Resources
import androidx.annotation.StringRes

/** Strings that view models read from the app's resources. */
object StringResources {
    @JvmStatic
    fun getString(resources: Resources, @StringRes id: Int): String = resources.getString(id)
}
