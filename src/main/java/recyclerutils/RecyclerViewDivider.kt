/*
 * Adds a vertical divider decoration drawn as a solid shape in the given color resource.
 */
package recyclerutils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** One-pixel dividers in [color] between the list's rows. */
fun RecyclerView.setColor(@ColorRes color: Int) {
    val line = android.graphics.drawable.GradientDrawable().apply {
        // Inside apply this resolves to GradientDrawable's own setColor(int), not to this
        // extension, so it does not recurse.
        setColor(ContextCompat.getColor(context, color))
        setSize(0, 1)
    }
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(line) })
}
