package mk

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorResolver {

    fun a(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
