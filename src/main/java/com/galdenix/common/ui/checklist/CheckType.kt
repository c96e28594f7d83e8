package com.galdenix.common.ui.checklist

import androidx.annotation.ColorRes
import com.zenlafen.plume.iguana.R

/** How a checklist row marks a ticked item: in the positive or in the negative feedback's colour. */
sealed class CheckType(@ColorRes val checkedColor: Int) {

    object ChecklistPositiveItemStyle : CheckType(R.color.brand_tertiary) {
        /** The style a checklist has before its screen picks one. */
        val DEFAULT: CheckType = this
    }

    object ChecklistNegativeItemStyle : CheckType(R.color.hot_primary)
}
