/*
 * Draws a vertical line, size pixels wide, at each item's right edge and makes room for it there.
 */
package g.s.a

import android.graphics.Rect
import android.view.View

/** Lines right of the columns of a grid (see [DividerDecoration]); [Builder] builds one. */
class ColumnDividerDecoration private constructor(builder: Builder) : DividerDecoration(builder) {

    /**
     * With spanCount 3, positions 2 and 5 are last, and so is position 6 of 7 because it is the
     * final item.
     */
    override fun isLast(position: Int, count: Int, spanCount: Int) = position % spanCount == spanCount - 1 || position == count - 1

    override fun lineBounds(child: View) = Rect(child.right, child.top, child.right + size, child.bottom)

    override fun offsets(outRect: Rect) = outRect.set(0, 0, size, 0)

    class Builder(context: android.content.Context) : DividerDecoration.Builder<Builder>(context) {
        fun build(): ColumnDividerDecoration = ColumnDividerDecoration(this)
    }
}
