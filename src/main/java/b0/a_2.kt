package b0

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour lookups the app keeps in this package. */
object a_2 {

    /** The colour value of the colour resource [id], for the context's theme. */
    @JvmStatic
    fun d(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
