package g.s.a

import android.graphics.Rect
import android.view.View

/** Lines under the rows of a list or grid (see [DividerDecoration]); [Builder] builds one. */
class RowDividerDecoration private constructor(builder: Builder) : DividerDecoration(builder) {

    override fun isLast(position: Int, count: Int, spanCount: Int) = position / spanCount == (count - 1) / spanCount

    override fun lineBounds(child: View) = Rect(child.left, child.bottom, child.right, child.bottom + size)

    override fun offsets(outRect: Rect) = outRect.set(0, 0, 0, size)

    class Builder(context: android.content.Context) : DividerDecoration.Builder<Builder>(context) {
        fun build(): RowDividerDecoration = RowDividerDecoration(this)
    }
}
