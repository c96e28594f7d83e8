package colors

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

/** The colour value of the colour resource [colorRes], in the fragment's context. */
@ColorInt
fun Fragment.getColorInt(@ColorRes colorRes: Int): Int = ColorResolver.resolve(requireContext(), colorRes)
