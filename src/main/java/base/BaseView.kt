package base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.AppComponentHolder

/**
 * Base of the custom views whose members the app's component fills: they are filled as they are
 * made, before the view's own init blocks run (outside the layout editor).
 */
abstract class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) AppComponentHolder.appComponent().inject(this)
    }
}
