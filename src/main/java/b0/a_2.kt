package b0

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Colour and drawable lookups the app keeps in this package. */
object a_2 {

    /** The colour value of the colour resource [id], for the context's theme. */
    @JvmStatic
    fun d(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** The drawable resource [id], for the context's theme. */
    @JvmStatic
    fun f(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
