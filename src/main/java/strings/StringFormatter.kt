package strings

import android.content.res.Resources
import androidx.annotation.StringRes

/** Fills a string resource's placeholders with the given values. */
object StringFormatter {
    fun format(resources: Resources, @StringRes id: Int, vararg args: Any?): String = resources.getString(id, *args)
}
