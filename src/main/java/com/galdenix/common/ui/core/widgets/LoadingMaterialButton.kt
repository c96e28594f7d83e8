package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * A button that shows that its action is under way: while it shows progress its text reads as
 * busy and taps are ignored.
 */
class LoadingMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    private var showsProgress = false
    private var idleText: CharSequence? = null

    fun setShowProgress(showProgress: Boolean) {
        if (showProgress == showsProgress) return
        showsProgress = showProgress
        if (showProgress) {
            idleText = text
            text = "…"
        } else {
            text = idleText
        }
    }

    fun isShowingProgress(): Boolean = showsProgress

    fun setOnLoadingMaterialButtonClick(listener: () -> Unit) {
        setOnClickListener { if (!showsProgress) listener() }
    }
}
