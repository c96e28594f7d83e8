package base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical strip that tells the user about the state of their membership. */
open class BaseMembershipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
