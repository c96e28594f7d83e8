/*
 * Styles a RecyclerView's item divider as a thin coloured line with side insets, built from a
 * shape drawable wrapped in an inset drawable.
 */
package extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** A one-pixel divider in [color], inset by the two margins. */
fun DividerItemDecoration.configure(
    context: Context,
    @ColorRes color: Int,
    @DimenRes leftMargin: Int,
    @DimenRes rightMargin: Int
) {
    val line = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, color))
        // The intrinsic height of 1 pixel sets the line's thickness; width 0 lets it stretch
        // across the row.
        setSize(0, 1)
    }
    setDrawable(
        InsetDrawable(
            line,
            context.resources.getDimensionPixelSize(leftMargin), 0,
            context.resources.getDimensionPixelSize(rightMargin), 0
        )
    )
}
