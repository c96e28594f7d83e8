package chip

import androidx.core.view.children
import com.google.android.material.chip.ChipGroup

/** Lets each chip of the group take taps, or not. */
fun ChipGroup.setChipsEnabled(enable: Boolean) {
    isEnabled = enable
    children.forEach { it.isEnabled = enable }
}
