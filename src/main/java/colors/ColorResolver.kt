package colors

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resolves a colour resource in the context of a view. */
object ColorResolver {

    @ColorInt
    fun resolve(view: View, @ColorRes colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
}
