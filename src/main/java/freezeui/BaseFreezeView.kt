package freezeui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Base of the freeze screen's panels (people, devices): a vertical layout. */
abstract class BaseFreezeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
