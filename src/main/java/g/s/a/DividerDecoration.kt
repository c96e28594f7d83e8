package g.s.a

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The divider lines drawn between a list's or grid's items, in a colour (which wins when both are
 * set) or a drawable, [size] pixels thick. [RowDividerDecoration] draws them under the rows,
 * [ColumnDividerDecoration] right of the columns; the last row or column gets none unless the
 * builder asked for it.
 */
abstract class DividerDecoration(builder: Builder<*>) : RecyclerView.ItemDecoration() {

    private val paint: Paint? = builder.color?.let { Paint().apply { color = it } }
    private val drawable: Drawable? = builder.drawable
    protected val size: Int = builder.size ?: drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1
    private val showLastDivider = builder.showLastDivider

    /** Whether the item at [position] of [count] is the last of its row (columns) or column (rows). */
    protected abstract fun isLast(position: Int, count: Int, spanCount: Int): Boolean

    /** Where the line of [child] goes. */
    protected abstract fun lineBounds(child: View): Rect

    /** Makes room for the line of [position]. */
    protected abstract fun offsets(outRect: Rect)

    private fun hasLine(parent: RecyclerView, position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        return showLastDivider || !isLast(position, parent.adapter?.itemCount ?: 0, spanCount)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasLine(parent, parent.getChildAdapterPosition(view))) offsets(outRect) else outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(parent, parent.getChildAdapterPosition(child))) continue
            val bounds = lineBounds(child)
            if (paint != null) {
                c.drawRect(bounds, paint)
            } else if (drawable != null) {
                drawable.bounds = bounds
                drawable.draw(c)
            }
        }
    }

    /** Sets up a divider; the subclass's builder makes it. */
    @Suppress("UNCHECKED_CAST")
    abstract class Builder<T : Builder<T>>(private val context: Context) {
        internal var color: Int? = null
        internal var drawable: Drawable? = null
        internal var size: Int? = null
        internal var showLastDivider = false

        /** The colour of the lines. */
        fun color(@ColorRes colorRes: Int): T = apply { color = ContextCompat.getColor(context, colorRes) } as T

        /** The drawable of the lines, used when no colour is set. */
        fun drawable(@DrawableRes drawableRes: Int): T = apply { drawable = ContextCompat.getDrawable(context, drawableRes) } as T

        /** Draws a line after the last row or column too. */
        fun showLastDivider(): T = apply { showLastDivider = true } as T

        /** The thickness of the lines. */
        fun size(@DimenRes sizeRes: Int): T = apply { size = context.resources.getDimensionPixelSize(sizeRes) } as T
    }
}
