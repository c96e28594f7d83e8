package fo0

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The column dividers ([g.s.a.c_2]) under the builder names of [b_2.a_2]. */
class c_2 private constructor() {
    class a_2(context: Context) {
        private val builder = g.s.a.c_2.a(context)
        fun m(drawableRes: Int) = apply { builder.c(drawableRes) }
        fun l(colorRes: Int) = apply { builder.b(colorRes) }
        fun p() = apply { builder.b() }
        fun s(sizeRes: Int) = apply { builder.e(sizeRes) }
        fun u(): RecyclerView.ItemDecoration = builder.c()
    }
}
