package i0

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour look-ups by resource id. */
object ColorStateListResolver {

    object ColorLookup {
        /** The colour of [id] for the context's theme, as an ARGB int. */
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }
}
