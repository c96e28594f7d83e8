package g.s.a

import android.graphics.Rect
import android.view.View

/** Lines right of the columns of a grid (see [DividerDecoration]); [a] builds one. */
class c_2 private constructor(builder: a) : DividerDecoration(builder) {

    override fun isLast(position: Int, count: Int, spanCount: Int) = position % spanCount == spanCount - 1 || position == count - 1

    override fun lineBounds(child: View) = Rect(child.right, child.top, child.right + size, child.bottom)

    override fun offsets(outRect: Rect) = outRect.set(0, 0, size, 0)

    class a(context: android.content.Context) : Builder<a>(context) {
        fun c(): c_2 = g.s.a.c_2(this)
    }
}
