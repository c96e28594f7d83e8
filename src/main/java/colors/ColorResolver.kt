package colors

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour value of a colour resource. */
object ColorResolver {
    @ColorInt
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Resolves a colour resource in the context of a view. */
    @ColorInt
    fun resolve(view: View, @ColorRes colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** [resolve], called statically by the reservation screens. */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = resolve(context, colorRes)
}
