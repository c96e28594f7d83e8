/*
 * A horizontal row whose only child is a full-width CheckBox that carries the title as its own
 * text. setTitle, setChecked and setCheckType write straight to that box. Its change listener
 * forwards each new state to the callback given to setOnCheckChangedListener; until one is set,
 * changes go unreported.
 */
package com.galdenix.common.ui.checklist

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat

/**
 * A checklist row: a title with a check box; a tap on the row ticks or unticks it and tells the
 * listener the new state.
 */
class CheckListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val checkBox = CheckBox(context)

    private var onCheckChangedListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addView(checkBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Also fires when setChecked changes the state in code, not only on taps.
        checkBox.setOnCheckedChangeListener { _, isChecked -> onCheckChangedListener?.invoke(isChecked) }
    }

    fun setTitle(title: String) {
        checkBox.text = title
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun isChecked(): Boolean = checkBox.isChecked

    fun setOnCheckChangedListener(listener: (Boolean) -> Unit) {
        onCheckChangedListener = listener
    }

    fun setCheckType(checkType: CheckType) {
        // Only the box's tint changes, from the check type's colour resource resolved in this
        // view's context.
        CompoundButtonCompat.setButtonTintList(
            checkBox, ColorStateList.valueOf(ContextCompat.getColor(context, checkType.checkedColor))
        )
    }
}
