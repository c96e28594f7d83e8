package listutils

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import recyclerutils.setColor

/** One-pixel dividers in [color] between the list's rows. */
fun RecyclerView.addDivider(@ColorRes color: Int) = setColor(color)
