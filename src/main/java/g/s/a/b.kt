package g.s.a

import android.graphics.Rect
import android.view.View

/** Lines under the rows of a list or grid (see [DividerDecoration]); [a] builds one. */
class b private constructor(builder: a) : DividerDecoration(builder) {

    override fun isLast(position: Int, count: Int, spanCount: Int) = position / spanCount == (count - 1) / spanCount

    override fun lineBounds(child: View) = Rect(child.left, child.bottom, child.right, child.bottom + size)

    override fun offsets(outRect: Rect) = outRect.set(0, 0, 0, size)

    class a(context: android.content.Context) : Builder<a>(context) {
        fun c(): b = g.s.a.b(this)
    }
}
