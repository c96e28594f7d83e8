package fo0

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The row dividers ([g.s.a.b]) under the builder names the debug icon grid calls:
 * [a_2.m] drawable, [a_2.l] colour, [a_2.p] a line after the last row too, [a_2.s] thickness,
 * [a_2.u] makes it.
 */
class b_2 private constructor() {
    class a_2(context: Context) {
        private val builder = g.s.a.b.a(context)
        fun m(drawableRes: Int) = apply { builder.c(drawableRes) }
        fun l(colorRes: Int) = apply { builder.b(colorRes) }
        fun p() = apply { builder.b() }
        fun s(sizeRes: Int) = apply { builder.e(sizeRes) }
        fun u(): RecyclerView.ItemDecoration = builder.c()
    }
}
