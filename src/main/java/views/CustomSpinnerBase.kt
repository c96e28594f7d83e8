package views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that a custom spinner inflates its drop-down into. */
open class CustomSpinnerBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
