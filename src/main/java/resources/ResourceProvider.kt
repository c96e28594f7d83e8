package resources

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Reads the app's resources for classes that hold no context of their own. */
open class ResourceProvider(private val context: Context) {

    @ColorInt
    open fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    open fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)
}
