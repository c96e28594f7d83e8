package views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.AppComponentHolder

/**
 * Base of the home's footer: the app's component fills the footer as it is made, before the
 * footer's own init block reads its preferences (outside the layout editor).
 */
abstract class BottomBadgeViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) AppComponentHolder.appComponent().inject(this)
    }
}
